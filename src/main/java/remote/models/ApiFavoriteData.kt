/*
 * Gson model of a favorite entry, convertible to the app's Favorite.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.Favorite

data class ApiFavoriteData(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("category_slug") val categorySlug: String? = null,
    @SerializedName("package_slug") val packageSlug: String? = null,
    @SerializedName("type") val type: String? = null,
) {
    /**
     * Null strings become empty; isVod is true only for the exact type "vod_show" or "vod_movie",
     * so a null or other type gives false.
     */
    fun toFavoriteItem(): Favorite = Favorite(
        slug = slug.orEmpty(),
        name = name.orEmpty(),
        image = image.orEmpty(),
        description = description.orEmpty(),
        categorySlug = categorySlug.orEmpty(),
        logo = logo.orEmpty(),
        packageSlug = packageSlug.orEmpty(),
        isVod = type == "vod_show" || type == "vod_movie",
    )
}
