package unnamed

import com.lorbetor.analytics.base.CustomEvent

/** The formats a web source offers an episode in, as they were viewed. */
data class FormatViewEvent(
    val sourceName: String,
    val subscriptions: List<String>,
    val formats: List<String>,
    val prices: List<Float>
) : CustomEvent {
    override val eventName: String
        get() = "Format Viewed"

    override val parameters: Map<String, Any>
        get() = mapOf(
            "sourceName" to sourceName,
            "subscriptions" to subscriptions,
            "formats" to formats,
            "prices" to prices
        )
}
