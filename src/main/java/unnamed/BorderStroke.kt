package unnamed

import androidx.compose.runtime.Immutable

/**
 * Specifies how a border should be drawn.
 *
 * @property width the width of the border.
 * @property brush the [Brush] to use to paint the border.
 */
@Immutable
data class BorderStroke(
    val width: Dp,
    val brush: Brush
)
