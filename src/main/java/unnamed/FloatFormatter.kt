/*
 * Formats a float with a given number of decimals, rounding half up, with fixed text for NaN and
 * the infinities.
 */
package unnamed

import kotlin.math.pow

fun Float.toFixedDigitsString(digits: Int): String {
    when {
        this.isNaN() -> {
            return "NaN"
        }

        this.isInfinite() -> {
            return if (this < 0) "-Infinity" else "Infinity"
        }
    }

    // Negative digits count as 0.
    val safeDigits = digits.coerceAtLeast(0)

    val co = 10.0.pow(safeDigits).toFloat()
    val t = this * co
    val truncated = t.toInt()
    // rounds half up from the truncated value
    val fl = (if (t - truncated >= 0.5f) truncated + 1 else truncated) / co

    // Float.toString can print fewer decimals than asked, for example 1.3 rather than 1.30.
    if (safeDigits > 0) {
        return fl.toString()
    } else {
        return fl.toInt().toString()
    }
}
