/*
 * Maps one JSON object through Gson, binding each nullable property to its own key, so any missing
 * key gives null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiPartners(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("website_url") val websiteUrl: String? = null,
)
