package unnamed

/**
 * Summary of what was trimmed in one trim run.
 */
data class TrimMetrics(
    val itemsTrimmed: Int,
    val dataTrimmed: Int
)
