/*
 * Holds a TV dialog's width, height and background color, with a composable default() that returns
 * all defaults.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class TvDialogProperties(
    val width: Float = 1f,
    val height: Float = 1f,
    val backgroundColor: Color = ColorPalette.defaultBackground
) {
    companion object {
        @Composable
        fun default(): TvDialogProperties {
            return TvDialogProperties()
        }
    }
}
