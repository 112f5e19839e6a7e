/*
 * An analytics event named "Movie Paused" that carries only the title's name, under the key
 * movieName.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class MoviePaused(
    val movieName: String,
) : CustomEvent {
    override val eventName: String
        get() = "Movie Paused"

    override val parameters: Map<String, Any>
        get() = mapOf(
            "movieName" to movieName,
        )
}
