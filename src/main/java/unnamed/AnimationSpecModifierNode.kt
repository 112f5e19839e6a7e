/*
 * Holds optional fade-in, placement and fade-out animation specs in a node that gives itself to
 * the parent layout as parent data.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

class AnimationSpecModifierNode(
    var fadeInSpec: FiniteAnimationSpec<Float>?,
    var placementSpec: FiniteAnimationSpec<IntOffsetSpace>?,
    var fadeOutSpec: FiniteAnimationSpec<Float>?,
) : Modifier.Node(), ParentDataModifierNode {
    /**
     * Drops any incoming parent data and returns the node itself, so the parent reads these specs
     * directly.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = this@AnimationSpecModifierNode
}
