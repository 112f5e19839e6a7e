/*
 * An analytics event named "Movie Resumed". It sends the title's name as its single parameter,
 * under the key movieName.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class MovieResumed(
    val movieName: String,
) : CustomEvent {
    override val eventName: String
        get() = "Movie Resumed"

    override val parameters: Map<String, Any>
        get() = mapOf(
            "movieName" to movieName,
        )
}
