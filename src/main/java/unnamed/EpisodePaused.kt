/*
 * Analytics custom event for a paused episode, sent under a fixed name with its five fields as
 * parameters.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class EpisodePaused(
    val showName: String,
    val seasonNumber: Int?,
    val episodeName: String,
    val episodeNumber: Int?,
    val network: String,
) : CustomEvent {

    override val eventName: String
        get() = "Episode Paused"

    /**
     * Rebuilt on each access; null season or episode numbers stay in the map as null values.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "showName" to showName,
            "seasonNumber" to seasonNumber,
            "episodeName" to episodeName,
            "episodeNumber" to episodeNumber,
            "network" to network,
        )
}
