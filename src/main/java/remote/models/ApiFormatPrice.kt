/*
 * Gson maps snake_case price keys into nullable doubles, one for each mix of rental or purchase
 * with SD, HD or HDX.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key absent from the JSON leaves its field null, not zero.
 */
data class ApiFormatPrice(
    @SerializedName("rental_cost_sd")
    val rentalCostSd: Double? = null,
    @SerializedName("rental_cost_hd")
    val rentalCostHd: Double? = null,
    @SerializedName("rental_cost_hdx")
    val rentalCostHdX: Double? = null,
    @SerializedName("purchase_cost_sd")
    val purchaseCostSd: Double? = null,
    @SerializedName("purchase_cost_hd")
    val purchaseCostHd: Double? = null,
    @SerializedName("purchase_cost_hdx")
    val purchaseCostHdX: Double? = null,
)
