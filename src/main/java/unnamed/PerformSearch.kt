/*
 * Analytics event named Content Searched that reports the query under the key searchString.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class PerformSearch(
    val query: String,
) : CustomEvent {
    override val eventName: String
        get() = "Content Searched"
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "searchString" to query,
        )
}
