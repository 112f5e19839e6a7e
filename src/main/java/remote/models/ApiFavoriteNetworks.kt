/*
 * Gson model of a favorite network: slug, name and image.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.Favorite

data class ApiFavoriteNetworks(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
) {
    /**
     * Sets only slug, name and image, each null turned into an empty string; the rest keep
     * Favorite's defaults.
     */
    fun toNetworkInfo(): Favorite = Favorite(slug = slug.orEmpty(), name = name.orEmpty(), image = image.orEmpty())
}
