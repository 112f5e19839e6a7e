/*
 * Analytics custom event named "Channel Started" that reports its fields as string parameters.
 * categories is sent as its list string, such as "[news, sport]", so an empty list becomes "[]"
 * and is still kept.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class ChannelStarted(
    val categories: List<String>,
    val categorySlug: String,
    val channel: String,
    val packageName: String,
    val program: String,
    val programTime: String
) : CustomEvent {

    override val eventName: String
        get() = "Channel Started"

    // Parameters with empty values are left out.
    override val parameters: Map<String, String>
        get() = mapOf(
            "category" to categories.toString(),
            "categorySlug" to categorySlug,
            "channel" to channel,
            "package" to packageName,
            "program" to program,
            "programTime" to programTime,
        ).filterValues { it.isNotEmpty() }
}
