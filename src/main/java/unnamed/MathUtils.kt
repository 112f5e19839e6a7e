package unnamed

import kotlin.math.ceil
import kotlin.math.floor

// Rounds away from zero: ceil for non-negative values, floor for negative ones.
fun Float.roundAwayFromZero(): Float = if (this >= 0f) ceil(this) else floor(this)

/**
 * 2.3f becomes 3, then -3. -2.3f becomes -3, then 3.
 */
fun roundToNegativeInt(offset: Float): Int = offset.roundAwayFromZero().toInt() * -1

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // fraction is not clamped. 0 gives start, 1 gives stop, and values outside 0..1 extrapolate,
    // e.g. lerp(2, 4, 0.5) = 3.
    return (1 - fraction) * start + fraction * stop
}

fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    // Only the offset is rounded, e.g. lerpInt(0, 3, 0.5) = round(1.5) = 2.
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

fun cubeRoot(x: Float): Float {
    // Initial guess from the float's bits, then two Newton iterations
    var estimate = java.lang.Float.intBitsToFloat(
        ((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
    )
    estimate -= (estimate - x / (estimate * estimate)) * 0.333333333f
    estimate -= (estimate - x / (estimate * estimate)) * 0.333333333f
    return estimate
}
