// ScrollState's maxValue and viewportSize setters are internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * This layout node measures its child without a limit along the scroll axis, reports the overflow
 * to scrollerState and shifts the child by the scroll value. The three properties are vars, so
 * they can be reassigned without creating a new node.
 */
class ScrollLayoutModifier(
    var scrollerState: ScrollState,
    var isReversed: Boolean,
    var isVertical: Boolean
) : Modifier.Node(), LayoutModifierNode {
    /**
     * The four intrinsic queries pass Infinity along the scroll axis, because the child is not
     * limited in that direction. They pass the given cross-axis size through unchanged.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = if (isVertical) {
        measurable.maxIntrinsicWidth(Constraints.Infinity)
    } else {
        measurable.maxIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = if (isVertical) {
        measurable.maxIntrinsicHeight(width)
    } else {
        measurable.maxIntrinsicHeight(Constraints.Infinity)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = if (isVertical) {
        measurable.minIntrinsicWidth(Constraints.Infinity)
    } else {
        measurable.minIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = if (isVertical) {
        measurable.minIntrinsicHeight(width)
    } else {
        measurable.minIntrinsicHeight(Constraints.Infinity)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Rejects constraints that are unbounded along the scroll axis, as happens when this node
        // sits inside another scroller with the same orientation.
        checkScrollableContainerConstraints(
            constraints,
            if (isVertical) Orientation.Vertical else Orientation.Horizontal
        )
        // Only the scroll axis is opened to Infinity; the cross axis keeps the parent's maximum.
        val childConstraints = constraints.copy(
            maxWidth = if (isVertical) constraints.maxWidth else Constraints.Infinity,
            maxHeight = if (isVertical) Constraints.Infinity else constraints.maxHeight
        )

        val placeable = measurable.measure(childConstraints)

        // Coerces Int.MAX_VALUE to a viewport size.
        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        val height = placeable.height.coerceAtMost(constraints.maxHeight)

        // How far the content overflows the viewport.
        val scrollHeight = placeable.height - height
        val scrollWidth = placeable.width - width

        // The max scroll value.
        val side = when (isVertical) {
            true -> scrollHeight
            else -> scrollWidth
        }
        // Setting maxValue and viewportSize on every measure keeps the state's range in step with
        // the content. For example, content 1500 px tall in a 1000 px viewport gives maxValue 500
        // and viewportSize 1000.
        scrollerState.maxValue = side
        scrollerState.viewportSize = if (isVertical) height else width

        // At placement the value is clamped to 0..side and turned into a negative offset. With
        // side 500 and value 200 the offset is -200. When reversed it is 200 - 500 = -300, so a
        // value of 0 shows the far end.
        return layout(
            width = width,
            height = height,
            placementBlock = {
                val value = scrollerState.value.coerceIn(0, side)
                val x = if (isReversed) value - side else -value
                val y = if (isVertical) 0 else x
                val xR = if (isVertical) x else 0

                withMotionFrameOfReferencePlacement {
                    // y carries the horizontal offset and xR the vertical one, so the offset lands
                    // on the scroll axis and the other axis stays 0. placeRelativeWithLayer
                    // mirrors the horizontal offset in right-to-left layouts.
                    placeable.placeRelativeWithLayer(x = y, y = xR)
                }
            }
        )
    }
}
