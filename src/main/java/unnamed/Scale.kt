/*
 * Immutable holder pairing a scale factor and transform origin with a finite float animation spec.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.TransformOrigin

@Immutable
data class Scale(
    val scale: Float,
    val transformOrigin: TransformOrigin,
    val animationSpec: FiniteAnimationSpec<Float>
)
