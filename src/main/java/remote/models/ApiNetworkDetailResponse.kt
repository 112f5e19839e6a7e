/*
 * Gson model of a network's detail: name, slug, image, country, description and URL.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiNetworkDetailResponse(
    @SerializedName("image") val image: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("slug") val slug: String? = null,
)
