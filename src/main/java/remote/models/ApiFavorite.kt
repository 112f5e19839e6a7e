/*
 * Gson model of a favorite entry as the server sends it.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * categories may hold null entries, and the list itself is null when its key is absent.
 */
data class ApiFavorite(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("category_slug") val categorySlug: String? = null,
    @SerializedName("catchup") val catchup: Boolean? = null,
    @SerializedName("categories") val categories: List<String?>? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("package_slug") val packageSlug: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("lcn") val lcn: String? = null,
)
