/*
 * Gson model of one web source: its identity and image, a plain url and a separate deep_link, plus
 * a nested ApiFormatInfo under formats.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiWebSourceItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("deep_link") val deepLink: String? = null,
    @SerializedName("formats") val formats: ApiFormatInfo? = null,
)
