/*
 * Genre is a serializable value with defaults, filled from two remote shapes in which null fields
 * become 0 or empty strings.
 */
package unnamed

import java.io.Serializable
import remote.models.ApiGenre
import remote.models.RemoteGenre

data class Genre(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val image: String = "",
    val isSelected: Boolean = false,
) : Serializable

/**
 * Only name and slug carry over, so id stays 0 and image stays empty.
 */
fun RemoteGenre.toGenre(): Genre = Genre(name = name.orEmpty(), slug = slug.orEmpty())

object GenreMapper {
    fun toDomain(genre: ApiGenre): Genre =
        Genre(id = genre.id ?: 0, name = genre.name.orEmpty(), slug = genre.slug.orEmpty(), image = genre.image.orEmpty())
}
