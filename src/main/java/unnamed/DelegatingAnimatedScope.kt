/*
 * Presents an AnimatedVisibilityScope as an AnimatedContentScope by forwarding the visibility
 * members to the wrapped scope.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope

class DelegatingAnimatedScope(
    val visibilityScope: AnimatedVisibilityScope
) : AnimatedContentScope,
    AnimatedVisibilityScope by visibilityScope
