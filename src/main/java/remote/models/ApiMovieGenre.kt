/*
 * Gson model of a movie genre, reduced to a Favorite for the domain layer.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.Favorite

data class ApiMovieGenre(
    @SerializedName("id") private val id: Int? = null,
    @SerializedName("image") private val image: String? = null,
    @SerializedName("movies_count") private val moviesCount: Int? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("slug") private val slug: String? = null
) {
    /**
     * Keeps only slug, name and image, turning each null into an empty string; id and moviesCount
     * are dropped.
     */
    fun toDomain() = Favorite(slug = slug.orEmpty(), name = name.orEmpty(), image = image.orEmpty())
}
