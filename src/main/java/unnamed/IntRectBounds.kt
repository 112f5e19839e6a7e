package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Contains four integer coordinates, which represent a rectangle with integer coordinates.
 *
 * @property left the smallest x coordinate
 * @property top the smallest y coordinate
 * @property right the largest x coordinate
 * @property bottom the largest y coordinate
 */
@Immutable
data class IntRectBounds(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) {
    /**
     * Not clamped, so this is negative when bottom is above top.
     */
    val height: Int get() = bottom - top

    val width: Int get() = right - left

    /**
     * Zero or negative width or height counts as empty, so (0, 0, 0, 5) is empty.
     */
    val isEmpty: Boolean get() = left >= right || top >= bottom

    fun toPackedOffset(): Long {
        return intOffset(left, top)
    }

    /**
     * Returns a new rectangle translated by the given [translateX], [translateY].
     * */
    @Stable
    fun translate(
        translateX: Int,
        translateY: Int,
    ): IntRectBounds {
        // No overflow check, so coordinates near Int limits wrap around.
        return IntRectBounds(
            left = left + translateX,
            top = top + translateY,
            right = right + translateX,
            bottom = bottom + translateY
        )
    }

    override fun toString(): String {
        return "IntRect.fromLTRB(" +
            "$left, $top, $right, $bottom)"
    }

    companion object {
        val ZERO = IntRectBounds(0, 0, 0, 0)
    }
}
