package unnamed

import androidx.compose.ui.node.e

/**
 * Collects layout nodes and processes them together with their descendants, the nodes closer to
 * the root first.
 */
internal class LayoutNodeStack {
    private val stack = NodeVector<e>(arrayOfNulls(16), 0)

    /**
     * Reused across flushes to avoid reallocating. It is null while a flush is using it.
     */
    private var sortedBuffer: Array<e?>? = null

    val isEmpty: Boolean
        get() = stack.isEmpty()

    fun enqueue(node: e) {
        stack += node
        node.f1(true)
    }

    fun setRoot(rootNode: e) {
        stack.clear()
        stack += rootNode
        rootNode.f1(true)
    }

    fun remove(node: e) {
        stack -= node
    }

    // The nodes are sorted deepest first and then visited from the end of the array, so the
    // ones closer to the root are processed first.
    fun flushDirtyNodes() {
        stack.sortWith(DepthComparator)
        var size = stack.size
        // The array is reused when it can hold every queued node. Otherwise a new one is made with
        // at least 16 slots.
        val sorted = sortedBuffer.let { buffer ->
            if (buffer == null || buffer.size < size) Array<e?>(maxOf(16, stack.size)) { null }
            else buffer
        }
        sortedBuffer = null
        for (i in 0 until size) {
            sorted[i] = stack.content[i]
        }
        // The stack is emptied before the walk, so nodes enqueued during it wait for the next
        // flush.
        stack.clear()
        --size
        while (0 <= size) {
            val branch = sorted[size]!!
            // Only nodes whose O() returns true are processed, together with their subtree.
            if (branch.O()) {
                markChildrenDirty(branch)
            }
            --size
        }
        sortedBuffer = sorted
    }

    /**
     * Recurses through the Y() children and clears the f1 flag set when the node was queued.
     */
    private fun markChildrenDirty(layoutNode: e) {
        layoutNode.m()
        layoutNode.f1(false)
        val map = layoutNode.Y()
        val mapSize = map.size
        if (mapSize > 0) {
            val values = map.content
            for (index in 0 until mapSize) {
                markChildrenDirty(values[index] as e)
            }
        }
    }

    companion object {
        /**
         * Orders deeper nodes first; nodes of the same depth are ordered by hash code.
         */
        private object DepthComparator : Comparator<e> {
            override fun compare(l: e, r: e): Int {
                // The operands are reversed, so the larger v() sorts first: a node with v() 3
                // comes before one with v() 1.
                val depthDiff = r.v().compareTo(l.v())
                return if (depthDiff != 0) {
                    depthDiff
                } else {
                    // Hash codes only break ties. Equal depth and equal hash compare as 0.
                    l.hashCode().compareTo(r.hashCode())
                }
            }
        }
    }
}
