package unnamed

import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.OwnerScope

internal class ObserverOwnerScope(val observerNode: ObserverModifierNode) : OwnerScope {
    /**
     * A scope counts as valid only while k() on the observer's node returns true.
     */
    override val isValidOwnerScope: Boolean
        get() = observerNode.node.k()

    companion object {
        // Notifies the observer node of changed reads while the scope is still valid.
        val observeReadsAction: (ObserverOwnerScope) -> Unit = { scope ->
            if (scope.isValidOwnerScope) {
                // Stale scopes are skipped, so only live nodes are notified.
                scope.observerNode.onObservedReadsChanged()
            }
        }
    }
}
