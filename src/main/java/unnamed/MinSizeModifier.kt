/*
 * Gives a Compose layout child a minimum width and height as a modifier node. Measuring raises the
 * incoming minimum constraints to the stored Dp values, caps them at the incoming maxima and
 * leaves the maxima alone, then places the child at the origin at its own measured size. The four
 * intrinsic queries report at least the same minimums, so parents that ask for intrinsics see the
 * same floor. The setters replace the stored values in place.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class MinSizeModifier(
    private var minWidth: Dp,
    private var minHeight: Dp
) : Modifier.Node(), LayoutModifierNode {

    fun setMinWidth(minWidth: Dp) {
        this.minWidth = minWidth
    }

    fun setMinHeight(minHeight: Dp) {
        this.minHeight = minHeight
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The minimum is only applied where the incoming constraints have no minimum of their own.
        val minWidthPx = if (minWidth != Dp.Unspecified && constraints.minWidth == 0) {
            // Example: 48.dp at density 2 is 96px; with maxWidth 80 this gives 80. A negative Dp
            // is clamped up to 0.
            minWidth.roundToPx().coerceAtMost(constraints.maxWidth).coerceAtLeast(0)
        } else
            constraints.minWidth

        val minHeightPx =
            if (minHeight != Dp.Unspecified && constraints.minHeight == 0) {
                // Same rule as the width: height is capped at maxHeight and clamped to at least 0.
                minHeight.roundToPx().coerceAtMost(constraints.maxHeight).coerceAtLeast(0)
            } else
                constraints.minHeight

        // The maxima pass through unchanged, so the child may grow past the minimum.
        val placeable = measurable.measure(
            Constraints(
                minWidthPx,
                constraints.maxWidth,
                minHeightPx,
                constraints.maxHeight
            )
        )

        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // This is not capped by any constraint. A child with an intrinsic width of 30px and a
        // 48.dp minimum at density 2 reports 96px, and Unspecified adds no floor.
        return maxOf(
            measurable.minIntrinsicWidth(height),
            if (minWidth != Dp.Unspecified) minWidth.roundToPx() else 0
        )
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return maxOf(
            measurable.maxIntrinsicWidth(height),
            if (minWidth != Dp.Unspecified) minWidth.roundToPx() else 0
        )
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return maxOf(
            measurable.minIntrinsicHeight(width),
            if (minHeight != Dp.Unspecified) minHeight.roundToPx() else 0
        )
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return maxOf(
            measurable.maxIntrinsicHeight(width),
            if (minHeight != Dp.Unspecified) minHeight.roundToPx() else 0
        )
    }
}
