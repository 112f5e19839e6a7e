/*
 * Holds one episode's details as a serializable value whose fields default to zero or empty text.
 */
package unnamed

import java.io.Serializable

data class Episode(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val number: Int = 0,
    val overview: String = "",
    val airDate: String = "",
    val duration: Int = 0,
    val image: String = "",
    val description: String = ""
) : Serializable {
    companion object {
        /**
         * Equals any Episode built with no arguments, since data class equality compares every
         * field.
         */
        val EMPTY = Episode()
    }
}
