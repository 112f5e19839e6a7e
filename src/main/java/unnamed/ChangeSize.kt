/*
 * Immutable value that bundles the alignment, the size mapping, the animation spec and the clip
 * flag for a size change.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment

@Immutable
data class ChangeSize(
    val alignment: Alignment,
    val size: (IntSize) -> IntSize,
    val animationSpec: FiniteAnimationSpec<IntSize>,
    val clip: Boolean
)
