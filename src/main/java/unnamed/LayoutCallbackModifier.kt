package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode

/**
 * Modifier node that passes its coordinates to [callback] when it is placed.
 */
class LayoutCallbackModifier(
    var callback: (LayoutCoordinates) -> Unit
) : Modifier.Node(), LayoutAwareModifierNode {

    /**
     * Because callback is a var, a replacement takes effect from the next placement.
     */
    override fun onPlaced(coordinates: LayoutCoordinates) {
        callback(coordinates)
    }
}
