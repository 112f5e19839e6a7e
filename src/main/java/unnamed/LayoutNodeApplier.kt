/*
 * Applies Compose tree edits to LayoutNode children. Inserts, moves and removes act on the current
 * node, and only bottom-up insertion does any work.
 */
package unnamed

import androidx.compose.runtime.AbstractApplier
import androidx.compose.ui.node.LayoutNode

class LayoutNodeApplier(root: LayoutNode) : AbstractApplier<LayoutNode>(root) {
    override fun insertBottomUp(index: Int, instance: LayoutNode) {
        current.insertAt(index, instance)
    }

    override fun insertTopDown(index: Int, instance: LayoutNode) {
        // No-op; nodes are inserted bottom-up
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.move(from, to, count)
    }

    override fun remove(index: Int, count: Int) {
        current.removeAt(index, count)
    }

    override fun onEndChanges() {
        super.onEndChanges()
        // This runs after the base class has finished, and only if the root has an owner.
        root.owner?.onEndApplyChanges()
    }

    override fun onClear() {
        root.removeAll()
    }
}
