/*
 * Base for nodes that receive pointer events for a given pass and bounds; subclasses define the
 * enabled check and reset, and isAttached defaults to false.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

abstract class PointerInputNode {
    var coordinates: LayoutCoordinates? = null
    open val isAttached: Boolean get() = false
    abstract val isHandlingEnabled: Boolean

    abstract fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    )

    abstract fun reset()
}
