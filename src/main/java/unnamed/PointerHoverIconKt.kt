package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.input.pointer.PointerIcon

/**
 * Sets the pointer icon that is displayed while the pointer hovers over this component.
 *
 * @param icon The [PointerIcon] to be displayed while hovering.
 */
@Stable
fun Modifier.pointerHoverIcon(
    icon: PointerIcon,
    overrideDescendants: Boolean = false
) = this.then(PointerHoverIconModifierElement(icon, overrideDescendants))
