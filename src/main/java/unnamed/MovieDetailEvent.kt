/*
 * An analytics event named "Movie Detail". It carries a title's name, rating, genres, source
 * names, network, show name, episode duration and season number as parameters.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

/** Sent when a title's (or an episode's) web sources are shown. */
data class MovieDetailEvent(
    val movieName: String,
    val rating: String,
    val genres: List<String>,
    val sourceNames: List<String>,
    val network: String,
    val showName: String,
    val epDuration: Int,
    val seasonNumber: Int
) : CustomEvent {
    override val eventName: String
        get() = "Movie Detail"

    /**
     * The getter builds a new map on every read. Each key equals its property's name, and the two
     * lists go in as list values rather than joined text.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "movieName" to movieName,
            "rating" to rating,
            "genres" to genres,
            "sourceNames" to sourceNames,
            "network" to network,
            "showName" to showName,
            "epDuration" to epDuration,
            "seasonNumber" to seasonNumber
        )
}
