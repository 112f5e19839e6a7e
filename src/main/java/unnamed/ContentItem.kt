package unnamed

import java.io.Serializable

/** A title card of a list (a movie of a subscription, an actor of a cast, or the view-more card). */
data class ContentItem(
    val id: Int = 0,
    val slug: String = "",
    val name: String = "",
    val image: String = "",
    val posterUrl: String = "",
    val type: String = "",
    val viewMoreType: String = "",
    val description: String = "",
) : Serializable {
    /** The title plays on demand. */
    val isVod: Boolean
        get() = type.startsWith("vod")
}
