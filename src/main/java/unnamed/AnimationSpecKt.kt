/*
 * Factory functions that build animation spec objects from plain parameters and supply defaults
 * where they are given, plus a null-aware vector conversion helper. The factories themselves only
 * forward their arguments to constructors. keyframes is the exception: it first runs its init
 * block on a new builder.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Stable

fun <T, V : AnimationVector> TwoWayConverter<T, V>.convertToVector(
    data: T?
): V? {
    // A null input returns null without calling the converter. Otherwise this.convertToVector
    // resolves to the converter's own member function property rather than this extension, so the
    // call does not recurse.
    return if (data == null) {
        null
    } else {
        this.convertToVector.invoke(data)
    }
}

@Stable
fun <T> delayed(
    animationSpec: AnimationSpec<T>,
    startDelayNanos: Long
): AnimationSpec<T> {
    return DelayedAnimationSpec(
        animationSpec = animationSpec,
        startDelayNanos = startDelayNanos
    )
}

@Stable
fun <T> repeatable(
    animation: DurationBasedAnimationSpec<T>,
    repeatMode: RepeatMode = RepeatMode.Restart,
    initialStartOffset: StartOffset = StartOffset(0)
): RepeatableAnimationSpec<T> =
    RepeatableAnimationSpec(
        animation = animation,
        repeatMode = repeatMode,
        initialStartOffset = initialStartOffset
    )

@Stable
fun <T> keyframes(init: KeyframeAnimationSpec.KeyframesBuilder<T>.() -> Unit): KeyframeAnimationSpec<T> {
    // The init lambda runs to completion before the spec is built, so every keyframe it adds is
    // already in the builder when the spec is constructed.
    val b = KeyframeAnimationSpec.KeyframesBuilder<T>().apply(init)
    return KeyframeAnimationSpec(b)
}

@Stable
fun <T> spring(
    dampingRatio: Float = 1.0f,
    stiffness: Float = 1500.0f,
    visibilityThreshold: T? = null
): SpringAnimationSpec<T> =
    SpringAnimationSpec(
        dampingRatio = dampingRatio,
        stiffness = stiffness,
        visibilityThreshold = visibilityThreshold
    )

@Stable
fun <T> tween(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing
): TweenAnimationSpec<T> =
    TweenAnimationSpec(
        durationMillis,
        delayMillis,
        easing
    )
