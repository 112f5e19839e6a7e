package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Each lambda is created once and reused, and all four render the same full-width PlaceholderBlock.
 */
object GuidePlaceholderLambdas {
    val placeholderLambda1: @Composable () -> Unit =
        { PlaceholderBlock(Modifier.fillMaxWidth()) }
    val placeholderLambda2: @Composable () -> Unit =
        { PlaceholderBlock(Modifier.fillMaxWidth()) }
    val placeholderLambda3: @Composable () -> Unit =
        { PlaceholderBlock(Modifier.fillMaxWidth()) }
    val placeholderLambda4: @Composable () -> Unit =
        { PlaceholderBlock(Modifier.fillMaxWidth()) }
}
