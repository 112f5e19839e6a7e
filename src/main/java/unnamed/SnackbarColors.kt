/*
 * Derives the snackbar background and primary action colors from the theme's snackbar color
 * scheme.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

internal object SnackbarColors {
    @Composable
    fun getBackgroundColor(): Color {
        val colorScheme = AppTheme.snackbarColorScheme
        // Content color at 80% alpha is blended over the background color, giving a solid mixed
        // tone.
        return colorScheme.contentColor.withAlpha(0.80f).compositeOver(colorScheme.backgroundColor)
    }

    @Composable
    fun getPrimaryActionColor(): Color {
        val colorScheme = AppTheme.snackbarColorScheme
        // With a primary action, the background at 60% alpha is blended over the action color;
        // otherwise the scheme's primaryActionColor is used.
        return if (colorScheme.hasPrimaryAction) {
            colorScheme.backgroundColor.withAlpha(0.6f).compositeOver(colorScheme.actionColor)
        } else {
            colorScheme.primaryActionColor
        }
    }
}
