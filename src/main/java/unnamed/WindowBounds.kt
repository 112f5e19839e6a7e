/*
 * Immutable holder of a window's docked flag, left offset, width and height.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class WindowBounds(
    val isDocked: Boolean,
    val left: Int,
    val width: Int,
    val height: Int
)
