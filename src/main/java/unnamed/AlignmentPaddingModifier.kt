/*
 * Layout modifier node that keeps an alignment line and two Dp distances, and hands every measure
 * pass to an external helper along with the measurable and constraints.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class AlignmentPaddingModifier(
    var alignmentLine: AlignmentLine,
    var before: Dp,
    var after: Dp
) : Modifier.Node(), LayoutModifierNode {
    /**
     * All three properties are vars, so each measure pass uses whatever values they hold at that
     * moment.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult = androidx.compose.foundation.layout.a_2.a(this, alignmentLine, before, after, measurable, constraints)
}
