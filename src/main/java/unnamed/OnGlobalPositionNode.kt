/*
 * Modifier node that passes each global-position update of its layout to a callback. The callback
 * is a var, so it can be replaced without creating a new node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

class OnGlobalPositionNode(
    var callback: (LayoutCoordinates) -> Unit,
) : Modifier.Node(),
    GlobalPositionAwareModifierNode {
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        callback(coordinates)
    }
}
