/*
 * Adapts a tween to the vectorized duration-based animation interface. It builds a TweenSpec from
 * the same duration, delay and easing, and forwards both value and velocity queries to a
 * FiniteSpecWrapper around it.
 */
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

class VectorizedTweenSpec<V : AnimationVector>(override val durationMillis: Int, override val delayMillis: Int, val easing: Easing) :
    VectorizedDurationBasedAnimationSpec<V>
{
    /**
     * The delegate is built once at construction; this works because duration, delay and easing
     * are read-only vals and cannot change afterwards.
     */
    private val delegate = FiniteSpecWrapper<V>(TweenSpec(durationMillis, delayMillis, easing))
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
        delegate.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
        delegate.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
}
