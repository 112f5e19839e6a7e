/*
 * An analytics event raised when an episode starts, carrying show and episode details as named
 * parameters.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class EpisodeStarted(
    val showName: String,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val episodeName: String,
    val network: String,
    val rating: String,
    val genres: List<String>
) : CustomEvent {
    override val eventName: String
        get() = "Episode Started"
    /**
     * A getter, so the map is rebuilt on each access. The value type is Any? because the season
     * and episode numbers may be null.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "showName" to showName,
            "seasonNumber" to seasonNumber,
            "episodeName" to episodeName,
            "episodeNumber" to episodeNumber,
            "network" to network,
            "rating" to rating,
            "genres" to genres
        )
}
