/*
 * One player event with its program; played time defaults to zero.
 */
package unnamed

data class PlayerEvent(
    val eventType: PlayerEventType,
    val timestamp: Long,
    val payload: ProgramInfo,
    val playedTime: Int = 0
)
