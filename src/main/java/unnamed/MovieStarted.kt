/*
 * An analytics event named "Movie Started". It sends the title's rating, genres and name as
 * parameters, each under a key equal to its property name.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class MovieStarted(
    val genres: List<String>,
    val rating: String,
    val movieName: String,
) : CustomEvent {
    override val eventName: String
        get() = "Movie Started"

    override val parameters: Map<String, Any>
        get() = mapOf(
            "rating" to rating,
            "genres" to genres,
            "movieName" to movieName,
        )
}
