/*
 * Gson model of a location: id, slug, title, description, image and image title.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiLocation(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_title") val imageTitle: String? = null,
)
