/*
 * Gson model of one offer from the API; every field is nullable and stays null when its JSON key
 * is absent or null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiOffer(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("website_url") val websiteUrl: String? = null,
    @SerializedName("text") val text: String? = null,
)
