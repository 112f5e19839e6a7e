package unnamed

import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

/**
 * Wrapper that makes a duration-based animation infinite:
 * with [RepeatMode.Restart] every cycle starts again from the beginning;
 * with any other mode the animation runs forwards and backwards alternately.
 */
class RepeatingAnimationSpec<V : AnimationVector>(
    @JvmField val animation: VectorizedDurationBasedAnimationSpec<V>,
    @JvmField val repeatMode: RepeatMode,
    initialStartOffset: Long
) : VectorizedAnimationSpec<V> {

    // The duration of a single play cycle, in nanoseconds.
    @JvmField
    val durationNanos: Long = (animation.delayMillis + animation.durationMillis) * 1000000L

    // The initial start offset, translated from milliseconds to nanoseconds.
    @JvmField
    val initialStartOffsetNanos: Long = initialStartOffset * 1000000L

    // Once the first cycle has passed, uses the animation's velocity at the end of that cycle.
    fun getAdjustedVelocity(
        playTimeNanos: Long,
        initialValue: V,
        initialVelocity: V,
        targetValue: V
    ): V = if (playTimeNanos + initialStartOffsetNanos > durationNanos) {
        // The velocity is taken at the end of the first cycle after the start offset, so every
        // later cycle starts with that velocity.
        animation.getVelocityFromNanos(durationNanos - initialStartOffsetNanos, initialValue, targetValue, initialVelocity)
    } else {
        initialVelocity
    }

    // Calculates the play time of the current cycle. For "Restart", the play time will be
    // somewhere between [0, durationNanos] (cycling through the time range). For other modes the
    // play time stays in the same range, but runs backwards in every odd cycle.
    fun getRepeatedPlayTimeNanos(playTimeNanos: Long): Long {
        // Example with a 300 ms cycle (300000000 ns) and no offset: at 350 ms Restart gives 50 ms,
        // while the other mode runs backwards and gives 250 ms.
        if (playTimeNanos + initialStartOffsetNanos <= 0) return 0
        // durationNanos must be non-zero; a zero delay plus duration makes this division throw.
        val iterations = (playTimeNanos + initialStartOffsetNanos) / durationNanos
        return if (repeatMode == RepeatMode.Restart || iterations % 2 == 0L) {
            (playTimeNanos + initialStartOffsetNanos) - (iterations * durationNanos)
        } else {
            ((iterations + 1L) * durationNanos) - (playTimeNanos + initialStartOffsetNanos)
        }
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V = animation.getValueFromNanos(
        getRepeatedPlayTimeNanos(playTimeNanos),
        initialValue,
        targetValue,
        getAdjustedVelocity(playTimeNanos, initialValue, initialVelocity, targetValue)
    )

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V = animation.getVelocityFromNanos(
        getRepeatedPlayTimeNanos(playTimeNanos),
        initialValue,
        targetValue,
        getAdjustedVelocity(playTimeNanos, initialValue, initialVelocity, targetValue)
    )

    /**
     * Long.MAX_VALUE stands for a duration that never ends.
     */
    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long = Long.MAX_VALUE

    override val isInfinite: Boolean
        get() = true
}
