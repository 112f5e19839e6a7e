/*
 * Gson model of an addon update reply: three nullable totals as doubles, plus a nested object
 * under the "CHN-VAL" key.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiUpdateAddonResponse(
    @SerializedName("grand_mrr")
    val grandMrr: Double? = null,
    @SerializedName("grand_total")
    val grandTotal: Double? = null,
    @SerializedName("total_amount_paid")
    val totalAmountPaid: Double? = null,
    @SerializedName("CHN-VAL")
    val chnVal: ApiCnhValResponse? = null
)
