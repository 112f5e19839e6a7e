package unnamed

import androidx.annotation.IntRange
import androidx.collection.mutableIntObjectMapOf
import androidx.compose.animation.core.Easing

sealed class AnimationSpecBuilder<T, E> where E : AnimationSpec<T> {

    @get:IntRange(from = 0L)
    var durationMillis: Int = 300
    internal val keyframes = mutableIntObjectMapOf<E>()

    /**
     * Both timings are marked non-negative. The delay defaults to 0 and the duration to 300.
     */
    @get:IntRange(from = 0L)
    @setparam:IntRange(from = 0L)
    var delayMillis: Int = 0

    /**
     * Returns the same receiver so that easing calls can be chained.
     */
    internal fun E.applyEasing(easing: Easing): E = apply { setEasing(easing) }
}
