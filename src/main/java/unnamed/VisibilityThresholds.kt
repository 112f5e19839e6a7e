/*
 * Supplies animation visibility thresholds as a map from each converter to a float threshold, plus
 * extension functions that return a typed threshold per value type. Integer-based entries use 1,
 * plain Float uses 0.01, and the rest use 0.5 or 0.1.
 */
package unnamed

import androidx.compose.animation.core.TwoWayConverter

/**
 * A shared instance returned by the last extension, so no new value is built on each call.
 */
val halfBounds = tq4(0.5f, 0.5f, 0.5f, 0.5f)

internal val thresholdMap: Map<TwoWayConverter<*, *>, Float> = mapOf(
  dc6.j(Int) to 1f,
  dc6.e(zl2.b) to 1f,
  dc6.d(rl2.b) to 1f,
  dc6.i(Float) to 0.01f,
  dc6.g(tq4.e) to 0.5f,
  dc6.h(ce5.b) to 0.5f,
  dc6.f(mw3.b) to 0.5f,
  dc6.b(ue1.b) to 0.1f,
  dc6.c(xe1.b) to 0.1f,
)

@JvmName("getDpVisibilityThreshold")
fun ue1.a_2.getVisibilityThreshold() = ue1.g(0.1f)
@JvmName("getIntVisibilityThreshold")
fun Int.Companion.getVisibilityThreshold() = 1
@JvmName("getIntOffsetVisibilityThreshold")
fun rl2.a_2.getVisibilityThreshold() = sl2.a(1, 1)
@JvmName("getIntSizeVisibilityThreshold")
fun zl2.a_2.getVisibilityThreshold() = am2.a(1, 1)
@JvmName("getOffsetVisibilityThreshold")
fun mw3.a_2.getVisibilityThreshold() = qw3.a(0.5f, 0.5f)
@JvmName("getSizeVisibilityThreshold")
fun ce5.a_2.getVisibilityThreshold() = fe5.a(0.5f, 0.5f)
@JvmName("getHalfBoundsThreshold")
fun tq4.a_2.getVisibilityThreshold() = halfBounds
