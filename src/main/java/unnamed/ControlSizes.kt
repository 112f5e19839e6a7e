/*
 * Holds two fixed control sizes: 40 dp small and 58 dp large.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ControlSizes {
    val smallSize: Dp = 40.dp
    val largeSize: Dp = 58.dp
}
