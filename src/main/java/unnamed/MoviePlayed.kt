/*
 * An analytics event raised when a movie is played, carrying its rating, genres, name and total
 * time.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class MoviePlayed(
    val genres: List<String>,
    val rating: String,
    val movieName: String,
    val totalTime: Int,
) : CustomEvent {
    override val eventName: String
        get() = "Movie Played"
    /**
     * The values are typed Any, not Any?, since every property here is non-null.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "rating" to rating,
            "genres" to genres,
            "movieName" to movieName,
            "totalTime" to totalTime
        )
}
