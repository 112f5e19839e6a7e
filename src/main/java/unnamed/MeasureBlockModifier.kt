/*
 * A layout node that hands measuring to a replaceable block. The block receives the measurable and
 * constraints and must return the layout result. setMeasureBlock swaps the block in place.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class MeasureBlockModifier(
    private var measureBlock: MeasureScope.(Measurable, Constraints) -> MeasureResult,
) : Modifier.Node(),
    LayoutModifierNode {
    fun setMeasureBlock(measureBlock: MeasureScope.(Measurable, Constraints) -> MeasureResult) {
        this.measureBlock = measureBlock
    }

    /**
     * Each measure pass calls whichever block is stored at that moment.
     */
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        return measureBlock(measurable, constraints)
    }

    override fun toString(): String {
        return "LayoutModifierImpl(measureBlock=$measureBlock)"
    }
}
