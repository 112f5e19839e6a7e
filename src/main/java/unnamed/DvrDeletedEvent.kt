/*
 * Analytics event for a deleted DVR recording, reported through CustomEvent with a fixed name and
 * a parameter map built from its fields.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class DVRDeleted(
    val categories: List<String>,
    val categorySlug: String,
    val channel: String,
    val packageName: String,
    val program: String,
    val programTime: String
) : CustomEvent {
    override val eventName: String
        get() = "DVR Deleted"

    /**
     * Categories are sent as the list's toString, such as "[news, sports]". Blank values are
     * dropped, so an empty slug is left out but an empty list still sends "[]".
     */
    override val parameters: Map<String, String>
        get() = mapOf(
            "category" to categories.toString(),
            "categorySlug" to categorySlug,
            "channel" to channel,
            "package" to packageName,
            "program" to program,
            "programTime" to programTime
        ).filterNot { it.value.isEmpty() }
}
