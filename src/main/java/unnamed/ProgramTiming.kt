package unnamed

/**
 * Seconds watched of one program (title and start time), summed over all channels.
 */
data class ProgramTiming(
    val program: String,
    val programTime: String,
    val totalTime: Int
)
