/*
 * A layout node that sizes its child to a fraction of the incoming maximum width, height or both,
 * as the direction selects. The setters change direction and fraction in place, and each measure
 * pass reads the current values.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class FractionSizeModifier(
        private var direction: Direction,
        private var fraction: Float,
    ) : Modifier.Node(),
    LayoutModifierNode {

    fun setDirection(direction: Direction) {
        this.direction = direction
    }

    fun setFraction(fraction: Float) {
        this.fraction = fraction
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Width is fixed only when it is bounded and the direction isn't vertical. For example, a
        // max of 400 with fraction 0.5 gives 200, clamped into min..max, so min and max both
        // become 200.
        val (minWidth, maxWidth) = if (constraints.hasBoundedWidth && direction != Direction.Vertical) {
            val width = (constraints.maxWidth * fraction).roundToInt().coerceIn(constraints.minWidth, constraints.maxWidth)
            width to width
        } else {
            constraints.minWidth to constraints.maxWidth
        }
        // Height is handled the same way unless the direction is horizontal. An unbounded height
        // passes through unchanged, since a fraction of an infinite maximum can't be taken.
        val (minHeight, maxHeight) = if (constraints.hasBoundedHeight && direction != Direction.Horizontal) {
            val height = (constraints.maxHeight * fraction).roundToInt().coerceIn(constraints.minHeight, constraints.maxHeight)
            height to height
        } else {
            constraints.minHeight to constraints.maxHeight
        }
        // The child is placed at the origin, and this layout takes the child's measured size.
        val placeable = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
