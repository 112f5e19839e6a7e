package unnamed

import androidx.compose.runtime.Stable

/**
 * Constructs an [IntRectBounds] from the given top left corner and the size
 */
@Stable
fun IntRectBounds(offset: IntOffsetSpace, size: IntSize): IntRectBounds = with(offset) {
    // Right and bottom are offset plus size: offset (10, 20) with size 30x40 gives (10, 20, 40,
    // 60).
    IntRectBounds(
        x,
        y,
        x + size.width,
        y + size.height
    )
}

/**
 * Rounds the [CornerRadii] to an [IntRectBounds] using [Math.round] on all of its fields
 */
@Stable
fun CornerRadii.roundToIntRect(): IntRectBounds = with(this) {
    // Each edge is rounded on its own: 1.5 becomes 2 and -1.5 becomes -1.
    IntRectBounds(
        Math.round(left),
        Math.round(top),
        Math.round(right),
        Math.round(bottom)
    )
}
