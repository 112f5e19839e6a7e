/*
 * Exposes an AnimatedVisibilityScope whose transition can be reassigned, plus a Compose state
 * holding an IntSize that starts at IntSize.Zero.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState

class AnimatedVisibilityScopeImpl(override var transition: Transition<EnterExitState>) : AnimatedVisibilityScope
{
    val sizeState: MutableState<IntSize> = mutableStateOf(IntSize.Zero)
}
