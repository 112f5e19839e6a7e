package unnamed

import java.io.Serializable

/**
 * Represents a cast.
 *
 * @property actors A list of [ContentItem] objects representing the actors in the cast.
 */
data class Cast(
    val actors: List<ContentItem> = emptyList()
) : Serializable {
    companion object {
        val EMPTY = Cast()
    }
}
