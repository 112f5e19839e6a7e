/*
 * Describes an analytics event for playing recorded or catch-up content. Its name and parameter
 * map are built from the fields each time they are read.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class DvrPlayedEvent(
    val categories: List<String>,
    val categorySlug: String,
    val channel: String,
    val program: String,
    val programTime: String,
    val totalTimeWatched: Int,
    val packageName: String,
    val isLive: Boolean,
    val isDVR: Boolean
) : CustomEvent {

    companion object {}

    /**
     * Only isDVR picks between the two event names, and it is not sent as a parameter.
     */
    override val eventName: String
        get() = if(isDVR) "DVR Played" else "Catch-Up Played"

    /**
     * Categories are sent as the list's string form, for example "[news, sports]".
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "category" to categories.toString(),
            "categorySlug" to categorySlug,
            "channel" to channel,
            "program" to program,
            "programTime" to programTime,
            "totalTime" to totalTimeWatched,
            "package" to packageName,
            "isLive" to isLive
        )

    /**
     * The text is labelled DVRPlayed whatever the value of isDVR.
     */
    override fun toString(): String {
        return "DVRPlayed(categories=$categories, categorySlug=$categorySlug, channel=$channel, " +
                "program=$program, programTime=$programTime, totalTimeWatched=$totalTimeWatched, " +
                "packageName=$packageName, isLive=$isLive, isDVR=$isDVR)"
    }

}
