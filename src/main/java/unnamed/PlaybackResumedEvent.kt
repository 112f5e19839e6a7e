/*
 * Analytics event sent when playback resumes. isDVR picks the event name, either DVR or catch-up,
 * and the channel and program fields fill its parameters.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class PlaybackResumedEvent(
    val categories: List<String>,
    val categorySlug: String,
    val channel: String,
    val packageName: String,
    val program: String,
    val programTime: String,
    val isLive: Boolean,
    val isDVR: Boolean,
) : CustomEvent {
    override val eventName: String
        get() = if (isDVR) "DVR Resumed" else "Catch-Up Resumed"

    /**
     * isDVR is left out of this map, and categories is sent as its list string, for example
     * "[news, sport]".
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

    override fun toString(): String =
        "DVRResumed(categories=$categories, categorySlug=$categorySlug, channel=$channel, packageName=$packageName" +
            ", program=$program, programTime=$programTime, isLive=$isLive, isDVR=$isDVR)"

    companion object
}
