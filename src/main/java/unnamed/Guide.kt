/*
 * Immutable guide entry whose fields all default to empty or zero.
 */
package unnamed

data class Guide(
    val startTime: String = "",
    val endTime: String = "",
    val title: String = "",
    val synopsis: String = "",
    val seriesId: String = "",
    val originalStartTime: Long = 0L,
    val recordingRule: Int = 0
)
