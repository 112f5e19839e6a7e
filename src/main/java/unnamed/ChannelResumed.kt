/*
 * The analytics event "Channel Resumed", carrying one program's name and time and whether it is
 * live. Categories are sent as one string from the list's toString, for example [news, sports].
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class ChannelResumed(
        val categories: List<String>,
        val categorySlug: String,
        val channel: String,
        val program: String,
        val programTime: String,
        val packageName: String,
        val isLive: Boolean
) : CustomEvent {

    override val eventName get() = "Channel Resumed"

    override val parameters get() = mapOf(
        "category" to categories.toString(),
        "categorySlug" to categorySlug,
        "channel" to channel,
        "program" to program,
        "programTime" to programTime,
        "package" to packageName,
        "isLive" to isLive
    )

}
