package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.node.DelegatableNode

/**
 * Create a nested scroll node with the provided connection and dispatcher
 */
fun createNode(
    connection: NestedScrollConnection,
    dispatcher: NestedScrollDispatcher?
): DelegatableNode {
    // A null dispatcher is passed to the node unchanged.
    return NestedScrollNodeImpl(connection, dispatcher)
}
