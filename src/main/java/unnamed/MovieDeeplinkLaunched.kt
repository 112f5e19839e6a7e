/*
 * Reports a launched movie deeplink as an analytics event whose source details become parameters,
 * with empty lists and text dropped from the map.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class MovieDeeplinkLaunched(
    val sourceName: String,
    val sourceTypes: List<String>,
    val sourceDefinitions: List<String>,
    val sourcePrices: List<Float>
) : CustomEvent {
    override val eventName: String
        get() = "Movie Deeplink Launched"

    override val parameters: Map<String, Any>
        get() {
            val props = mapOf(
                "sourceName" to sourceName,
                "sourceTypes" to sourceTypes,
                "sourceDefinitions" to sourceDefinitions,
                "sourcePrices" to sourcePrices
            )
            
            // For example, sourceTypes = emptyList() leaves the "sourceTypes" key out entirely
            // rather than sending an empty list.
            return props.filterValues { value ->
                !isEmpty(value)
            }
        }
}

/** An event parameter is empty when it is an empty text, list or map. */
fun isEmpty(value: Any?): Boolean = when (value) {
    null -> true
    is CharSequence -> value.isEmpty()
    is Collection<*> -> value.isEmpty()
    is Map<*, *> -> value.isEmpty()
    else -> false
}
