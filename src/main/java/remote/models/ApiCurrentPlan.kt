/*
 * Gson model of the user's plan: name, description, price as a string and lifetime and display
 * flags.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiCurrentPlan(
    @SerializedName("description") val description: String? = null,
    @SerializedName("display_price") val displayPrice: Boolean? = null,
    @SerializedName("is_lifetime") val isLifetime: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: String? = null,
)
