package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.dp

/**
 * One shared line style: a 1 dp stroke in the OutlineVariant colour.
 */
object AppTheme {
    val color = ColorToken.OutlineVariant
    val width = 1.dp

    /** The dimensions of the current composition, as [ThemeDimensions.dimensions]. */
    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalAppDimensions.current

    /** The snackbar colours ([SnackbarColors]). */
    val snackbarColorScheme: SnackbarColorScheme = SnackbarColorScheme()
}
