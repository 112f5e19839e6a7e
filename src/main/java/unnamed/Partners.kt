package unnamed

import java.io.Serializable

/**
 * Represents a partner.
 *
 * @property id The unique identifier for the partner.
 * @property name The name of the partner.
 * @property slug The slug for the partner.
 * @property image The partner's image.
 * @property websiteUrl The URL to the partner's website.
 */
data class Partners(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val image: String = "",
    val websiteUrl: String = ""
) : Serializable {

    companion object {
        val EMPTY = Partners()
    }
}
