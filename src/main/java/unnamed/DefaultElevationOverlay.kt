package unnamed

import androidx.compose.material.ElevationOverlay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object DefaultElevationOverlay : ElevationOverlay {

    @Composable
    @ReadOnlyComposable
    override fun apply(color: Color, elevation: Dp): Color {
        val colors = AppTheme2.colorScheme()
        // The overlay is applied only in a dark scheme and only for positive elevation. Zero or
        // negative elevation, or a light scheme, returns the color unchanged.
        return if (elevation > 0.dp && colors.isDark()) {
            ElevationColor.calculate(color, elevation)
                .compositeOver(color)
        } else {
            color
        }
    }
}
