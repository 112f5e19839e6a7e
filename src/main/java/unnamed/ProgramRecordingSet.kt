/*
 * Analytics event recorded when a program recording is set. It reports the category, channel,
 * package, program and program time under fixed keys.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class ProgramRecordingSet(
    private val category: String,
    private val categorySlug: String,
    private val channel: String,
    private val packageName: String,
    private val program: String,
    private val programTime: String
) : CustomEvent {

    override val eventName: String
        get() = "Program Recording Set"

    /**
     * The map is rebuilt on every read, and packageName is sent under the key "package".
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "category" to category,
            "categorySlug" to categorySlug,
            "channel" to channel,
            "package" to packageName,
            "program" to program,
            "programTime" to programTime,
        )
}
