/*
 * Analytics event for a selected show, sent as string parameters; genres become the list's
 * toString, e.g. "[Drama, Comedy]".
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class TvShowSelected(
	val showName: String,
	val network: String,
	val rating: String,
	val genres: List<String>
) : CustomEvent {
	override val eventName: String
		get() = "Show Selected"

	override val parameters: Map<String, String>
		get() = mapOf(
			"showName" to showName,
			"network" to network,
			"rating" to rating,
			"genres" to genres.toString()
		)
}
