/*
 * Describes a played episode as the analytics custom event Episode Played, handing over every
 * property as a parameter under its own name.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class EpisodePlayed(
    val showName: String,
    val seasonNumber: Int?,
    val episodeName: String,
    val episodeNumber: Int?,
    val totalTime: Int,
    val rating: String,
    val genres: List<String>,
    val network: String,
) : CustomEvent {
    override val eventName: String
        get() = "Episode Played"

    /**
     * Null season or episode numbers stay in this map; EventMapper.fromCustom drops them.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "showName" to showName,
            "seasonNumber" to seasonNumber,
            "episodeName" to episodeName,
            "episodeNumber" to episodeNumber,
            "totalTime" to totalTime,
            "rating" to rating,
            "genres" to genres,
            "network" to network,
        )
}
