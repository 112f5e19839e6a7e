/*
 * Default look for a TV surface: Border.none(), Glow.none(), a rectangle shape, and colors taken
 * from the theme's surface color.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object TvSurfaceDefaults {
    val tokens: Border = Border.none()

    val shapes: Glow = Glow.none()

    /**
     * contentColor is computed from the containerColor actually passed, so a caller that changes
     * only the container gets a matching content color.
     */
    @Composable
    @ReadOnlyComposable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = ContentColorProvider.contentColorFor(containerColor)
    ): TvSurfaceColors = TvSurfaceColors(
        containerColor = containerColor,
        contentColor = contentColor
    )

    val shape: Shape
        @Composable
        @ReadOnlyComposable
        get() = RectangleShape
}
