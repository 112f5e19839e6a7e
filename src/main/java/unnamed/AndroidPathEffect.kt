package unnamed

import androidx.compose.ui.graphics.PathEffect

/**
 * Wraps a platform [android.graphics.PathEffect] as a Compose [PathEffect].
 */
class AndroidPathEffect(
    val platformEffect: android.graphics.PathEffect
) : PathEffect
