package unnamed

import androidx.compose.runtime.Immutable

/**
 * A cap is the shape drawn at the ends of open subpaths when they are stroked.
 */
@kotlin.jvm.JvmInline
@Immutable
value class StrokeCap internal constructor(@Suppress("unused") private val value: Int) {

    companion object {
        /**
         * Begin and end contours with a flat edge and no extension.
         */
        val Butt = StrokeCap(0)

        /**
         * Begin and end contours with a semi-circle extension.
         */
        val Round = StrokeCap(1)

        /**
         * Begin and end contours with a half square extension. This is
         * similar to extending each contour by half the stroke width.
         */
        val Square = StrokeCap(2)
    }

    /**
     * Matching compares the wrapped Int against the companion values; any other value, reachable
     * only inside this module, prints "Unknown".
     */
    override fun toString(): String {
        return when (this) {
            Butt -> "Butt"
            Round -> "Round"
            Square -> "Square"
            else -> "Unknown"
        }
    }
}
