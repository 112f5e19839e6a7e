/*
 * Wraps the given layout node and outer semantics node into a MergedSemanticsNode with merging off
 * and a new SemanticsConfiguration as its unmerged config.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal class SemanticsMergeHelper(
    private val rootNode: androidx.compose.ui.node.e,
    private val outerSemanticsNode: SemanticsNode
) {
    fun buildMergedNode() =
        MergedSemanticsNode(
            outerSemanticsNode = outerSemanticsNode,
            mergingEnabled = false,
            layoutNode = rootNode,
            unmergedConfig = SemanticsConfiguration()
        )
}
