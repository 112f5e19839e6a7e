/*
 * Groups the five shapes a button uses for its default, focused, pressed and disabled states.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

@Immutable
data class ButtonShape(
    val shape: Shape,
    val focusedShape: Shape,
    val pressedShape: Shape,
    val disabledShape: Shape,
    val focusedDisabledShape: Shape
)
