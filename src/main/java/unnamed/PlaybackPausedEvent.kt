/*
 * Analytics custom event for a paused DVR or catch-up playback; both getters rebuild their value
 * from the fields on every read.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class PlaybackPausedEvent(
    val categories: List<String>,
    val categorySlug: String,
    val channel: String,
    val program: String,
    val programTime: String,
    val packageName: String,
    val isLive: Boolean,
    val isDVR: Boolean,
) : CustomEvent {
    override val eventName: String
        get() = if (isDVR) "DVR Paused" else "Catch-Up Paused"

    /**
     * isDVR only picks the event name and is not sent itself; the category list goes as one
     * string, such as [news, sport].
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "category" to categories.toString(),
            "categorySlug" to categorySlug,
            "channel" to channel,
            "program" to program,
            "programTime" to programTime,
            "package" to packageName,
            "isLive" to isLive,
        )
}
