/*
 * Gson model of a purchase format: type, name and price.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiFormat(
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double? = null,
)
