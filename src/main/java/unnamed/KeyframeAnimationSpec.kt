package unnamed

import androidx.annotation.IntRange
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Immutable

/**
 * A [DurationBasedAnimationSpec] that contains a set of values at different timestamps in
 * the animation. These values are interpolated by the easing of each keyframe.
 */
@Immutable
class KeyframeAnimationSpec<T>(
    private val config: KeyframesBuilder<T>
) : DurationBasedAnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>
    ): VectorizedKeyframeAnimationSpec<V> {
        // Collect the timestamps and the vectorized value of each keyframe
        val timestamps = IntArrayList(config.keyframes.size + 2)
        val values = IntObjectMap<VectorizedKeyframeSpecElementInfo<V>>(
            config.keyframes.size
        )
        config.keyframes.forEach { timeStamp, keyframe ->
            timestamps.add(timeStamp)
            values[timeStamp] = VectorizedKeyframeSpecElementInfo(
                converter.convertToVector(keyframe.value),
                keyframe.easing,
                keyframe.arcMode
            )
        }

        // Always populate 0 time
        if (!config.keyframes.containsKey(0)) {
            // The added 0 and durationMillis timestamps get no entry in values; only real
            // keyframes carry a vector and easing.
            timestamps.insertAt(0, 0)
        }
        // Always populate duration
        if (!config.keyframes.containsKey(config.durationMillis)) {
            // Skipped when a keyframe already sits at durationMillis, so that timestamp never
            // appears twice.
            timestamps.add(config.durationMillis)
        }
        // The list is sorted because insertion follows keyframe iteration order. For example,
        // keyframes at 300 and 100 with a 500 ms duration give [0, 100, 300, 500].
        timestamps.sort()
        return VectorizedKeyframeAnimationSpec(
            timestamps = timestamps,
            keyframes = values,
            durationMillis = config.durationMillis,
            delay = config.delayMillis,
            defaultEasing = EasingProvider.defaultEasing(),
            defaultArcMode = ArcModeUtils.defaultMode()
        )
    }

    /**
     * A keyframe that describes a value at a specific timestamp.
     *
     * @param value The value of the animation at the given timestamp
     * @param easing See [EasingProvider]
     * @param arcMode See [ArcModeUtils]
     */
    class Keyframe<T> internal constructor(
        value: T,
        easing: Easing = EasingProvider.defaultEasing(),
        val arcMode: Int = ArcModeUtils.defaultMode()
    ) : BaseKeyframe<T>(
        value,
        easing
    ) {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Keyframe<*>) return false
            @Suppress("UNCHECKED_CAST")
            val o = other as Keyframe<T>
            // Arc modes are compared through ArcModeUtils, and hashCode uses ArcModeUtils.hashOf,
            // so equal keyframes hash alike.
            return o.value == value &&
                o.easing == easing &&
                ArcModeUtils.areEqual(o.arcMode, arcMode)
        }

        override fun hashCode(): Int {
            // A null value contributes 0 before the arc mode and easing are mixed in with factor
            // 31.
            return (
                (value?.hashCode()
                    ?: 0) * 31 + ArcModeUtils.hashOf(arcMode)
                ) *
                31 + easing.hashCode()
        }
    }

    /**
     * Builder that holds the keyframes of a [KeyframeAnimationSpec].
     */
    class KeyframesBuilder<T> : BaseKeyframesBuilder<T, Keyframe<T>>() {

        /**
         * Adds a keyframe with this value at the [timeStamp]; the builder keeps the instance
         * of the [Keyframe] for further configuration, _e.g._ using [with].
         *
         * @param timeStamp The timestamp at which this value is reached when playing the
         * animation.
         */
        override fun T.addKeyframe(@IntRange(from = 0) timeStamp: Int): Keyframe<T> {
            // A second keyframe at the same timestamp replaces the earlier one.
            return Keyframe(this).also { keyframes[timeStamp] = it }
        }

        @Deprecated(
            "Use version that returns an instance of the entity so it can be re-used in other " +
                "keyframe builders.",
            ReplaceWith("this using easing")
        )
        /**
         * This changes the keyframe in place and returns Unit, so it cannot be chained.
         */
        fun Keyframe<T>.with(easing: Easing) {
            this.easing = easing
        }
    }
}
