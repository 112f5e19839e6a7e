package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Colours of a snackbar: its surface, its text and its action. */
@Immutable
data class SnackbarColorScheme(
    val backgroundColor: Color = ColorPalette.swatch16,
    val contentColor: Color = Color.White,
    val actionColor: Color = ColorPalette.swatch13,
    val primaryActionColor: Color = Color.White,
    val hasPrimaryAction: Boolean = false,
)

/** The colour with its alpha set to [alpha]. */
fun Color.withAlpha(alpha: Float): Color = copy(alpha = alpha)
