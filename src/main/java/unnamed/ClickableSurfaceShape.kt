/*
 * Groups the shapes a clickable surface takes in each state: default, focused, pressed, disabled,
 * and focused while disabled.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

@Immutable
data class ClickableSurfaceShape(val shape: Shape,
                                 val focusedShape: Shape,
                                 val pressedShape: Shape,
                                 val disabledShape: Shape,
                                 val focusedDisabledShape: Shape
)
