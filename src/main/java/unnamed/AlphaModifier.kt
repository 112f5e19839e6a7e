package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * A modifier which applies [alpha] using a clipping [graphicsLayer] unless [alpha] is 1.
 */
@Stable
fun Modifier.withAlpha(alpha: Float): Modifier {
    // At alpha 1 the receiver is returned unchanged, so no layer is added.
    return if (alpha != 1f) {
        this.graphicsLayer(alpha = alpha, clip = true)
    } else {
        this
    }
}
