/*
 * Serializable offer record in which every field has a default, so an empty offer can be built.
 */
package unnamed

import java.io.Serializable

data class Offer(
    val id: Int = 0,
    val slug: String = "",
    val image: String = "",
    val websiteUrl: String = "",
    val text: String = "",
) : Serializable {

    companion object {
        /**
         * Returns the one shared empty instance instead of building a new one on each call.
         */
        fun getDefault(): Offer = EMPTY

        private val EMPTY = Offer()
    }
}
