/*
 * Gson model of an episode in a season listing: id, name, slug, number, overview, air date,
 * duration, image and description.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiEpisode(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("number") val number: Int? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("description") val description: String? = null,
)
