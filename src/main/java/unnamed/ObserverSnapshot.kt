package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ObserverModifierNode

/**
 * Runs [block] while observing the snapshot state it reads, using this node's owner scope
 * (created and stored on the node on first use).
 */
public fun <T> T.observeReads(block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode {
    val scope = g() ?: ObserverOwnerScope(this).also { y(it) }
    // Reads made inside block are tracked against the scope that wraps this node.
    requireOwner().snapshotObserver.i(scope, ObserverOwnerScope.observeReadsAction, block)
}
