package unnamed

import com.lorbetor.analytics.base.ContentViewEvent
import com.lorbetor.analytics.base.CustomEvent

/**
 * The analytics events as the gateway takes them: the event's name, its kind and its parameters
 * (those without a value are left out).
 */
object EventMapper {
    fun fromCustom(event: CustomEvent): EventData =
        EventData(event.eventName, "custom", event.parameters.filterNotNullValues())

    fun fromContentView(event: ContentViewEvent): EventData =
        EventData(event.viewName, "screen", event.parameters.filterNotNullValues())

    private fun Map<String, Any?>.filterNotNullValues(): Map<String, Any> =
        mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

/** Runs block with value when there is one. */
inline fun <T> ifNotNull(value: T?, block: (T) -> Unit) {
    if (value != null) block(value)
}
