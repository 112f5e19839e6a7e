/*
 * Subclasses za0 so that components it takes in or hands back are clamped to the range -2 to 2.
 * The alpha passed to n is the exception and is not clamped.
 */
package unnamed

import androidx.compose.ui.util.fastCoerceAtLeast
import androidx.compose.ui.util.fastCoerceAtMost
import java.lang.Float.floatToRawIntBits

class ClampedRgbColorSpace(name: String, id: Int) :
  za0(name, la0.a.c(), id) {

  // Clamps the first two components and packs their raw bits into one Long.
  override fun j(v0: Float, v1: Float, v2: Float): Long {
    var v0 = v0
    var v1 = v1
    v0 = v0.fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f)
    v1 = v1.fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f)
    val bits0: Int = floatToRawIntBits(v0)
    val bits1: Int = floatToRawIntBits(v1)
    // Masking bits1 keeps sign extension out of the packed value: a negative input such as -0.5f
    // has its sign bit set, and unmasked it would fill the upper half that holds bits0.
    return (bits0.toLong() shl 32) or (bits1.toLong() and 0xFFFFFFFFL)
  }

  /**
   * Clamps only the third component, so together with j all three inputs are bounded.
   */
  override fun m(v0: Float, v1: Float, v2: Float) =
    v2.fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f)

  /**
   * Clamps in place and returns the same array, not a copy.
   */
  override fun b(v: FloatArray) = v.also {
    v[0] = v[0].fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f)
    v[1] = v[1].fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f)
    v[2] = v[2].fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f)
  }

  override fun l(v: FloatArray): FloatArray {
    v[0] = v[0].fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f)
    v[1] = v[1].fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f)
    v[2] = v[2].fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f)
    return v
  }

  /**
   * f and e report -2 and 2 for every component, matching the clamp applied everywhere else.
   */
  override fun f(component: Int): Float = -2.0f
  override fun e(component: Int): Float = 2.0f

  /**
   * Only x, y and z are clamped; a goes to ha0.a unchanged.
   */
  override fun n(x: Float, y: Float, z: Float, a: Float, colorSpace: za0): Long {
    return ha0.a(
      x.fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f),
      y.fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f),
      z.fastCoerceAtLeast(-2.0f).fastCoerceAtMost(2.0f),
      a,
      colorSpace
    )
  }
}
