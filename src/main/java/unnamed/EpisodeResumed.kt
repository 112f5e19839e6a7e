/*
 * Describes a resumed episode as the custom event Episode Resumed, with show, season, episode and
 * network as parameters named after the properties.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class EpisodeResumed(
    val showName: String,
    val seasonNumber: Int?,
    val episodeName: String,
    val episodeNumber: Int?,
    val network: String,
) : CustomEvent {

    override val eventName: String
        get() = "Episode Resumed"

    /**
     * Null numbers are kept here as null values.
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
