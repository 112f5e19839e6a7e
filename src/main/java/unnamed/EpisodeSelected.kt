/*
 * Describes an episode the viewer picked as the custom event Episode Selected, carrying its show,
 * numbers, network, rating, genres and sourceNames.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class EpisodeSelected(
    val showName: String,
    val seasonNumber: Int?,
    val episodeName: String,
    val episodeNumber: Int?,
    val network: String,
    val rating: String,
    val genres: List<String>,
    val sourceNames: List<String>,
) : CustomEvent {
    override val eventName: String
        get() = "Episode Selected"

    /**
     * Lists go into the map as they are, one parameter each; null numbers are kept until
     * EventMapper filters them.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "showName" to showName,
            "seasonNumber" to seasonNumber,
            "episodeName" to episodeName,
            "episodeNumber" to episodeNumber,
            "network" to network,
            "rating" to rating,
            "genres" to genres,
            "sourceNames" to sourceNames,
        )
}
