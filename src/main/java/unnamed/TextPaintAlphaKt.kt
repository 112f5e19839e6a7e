/*
 * Sets paint alpha from a 0–1 fraction scaled to 0–255, ignoring NaN.
 */
package unnamed

import android.text.TextPaint
import kotlin.math.roundToInt

fun TextPaint.setAlphaClamped(alpha: Float) {
    if (!alpha.isNaN()) {
        // For example, 0.5 gives 127.5, which rounds to 128, and 1.7 clamps to 255.
        this.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}
