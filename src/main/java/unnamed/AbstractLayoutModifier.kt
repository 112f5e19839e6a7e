/*
 * Base layout modifier node that passes every intrinsic size query straight to the wrapped content
 * and lets subclasses choose only the constraints used to measure it. In measure, the subclass's
 * constraints are computed first and then clamped to the incoming ones when isConstrained is true.
 * The child is then measured once, and this node reports exactly the child's size.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode

internal abstract class AbstractLayoutModifier : Modifier.Node(), LayoutModifierNode {
    /**
     * Intrinsic sizes go straight to the child and never consult computeChildConstraints.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return measurable.minIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return measurable.minIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return measurable.maxIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return measurable.maxIntrinsicHeight(width)
    }

    final override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val childConstraints = computeChildConstraints(measurable, constraints)
        val placeable = measurable.measure(
            if (isConstrained) {
                // constrain clamps the child's min and max values into the incoming range, so the
                // child stays within what the parent allows; the other branch may hand the child
                // bounds outside that range.
                constraints.constrain(childConstraints)
            } else {
                childConstraints
            }
        )
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(IntOffsetSpace.zero, 0f)
        }
    }

    /**
     * Computes the constraints that will apply to the inner content (child node).
     */
    abstract fun MeasureScope.computeChildConstraints(measurable: Measurable, constraints: Constraints): Constraints

    /**
     * @return if the output [computeChildConstraints] value should be constrained by the outside constraints. Otherwise,
     * the returned constraints will be applied directly on the child
     */
    abstract val isConstrained: Boolean
}
