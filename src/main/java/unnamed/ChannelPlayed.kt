/*
 * The analytics event "Channel Played", with the channel, package, per-program timings and total
 * watch time. Categories are sent as one string from the list's toString, for example [news,
 * sports].
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class ChannelPlayed(
        val categories: List<String>,
        val categorySlug: String,
        val channel: String,
        val programTimes: List<ProgramTiming>,
        val packageName: String,
        val totalTimeWatched: Int
) : CustomEvent {

    override val eventName get() = "Channel Played"

    /**
     * Each program goes out as its own map of program, programTime and totalTime (seconds).
     */
    override val parameters get() = mapOf(
        "category" to categories.toString(),
        "categorySlug" to categorySlug,
        "channel" to channel,
        "programs" to programTimes.map { it.toMap() },
        "package" to packageName,
        "totalTime" to totalTimeWatched
    )

}
