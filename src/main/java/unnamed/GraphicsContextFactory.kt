/*
 * Wraps the given ViewGroup in a new ViewLayerGraphicsContext on each call and returns it as a
 * GraphicsContext.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.graphics.GraphicsContext

object GraphicsContextFactory {
    @JvmStatic
    fun create(layerContainer: ViewGroup): GraphicsContext =
        ViewLayerGraphicsContext(layerContainer)
}
