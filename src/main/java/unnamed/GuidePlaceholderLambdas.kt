package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Each lambda is created once and reused, and all four render the same full-width PlaceholderItem.
 */
object GuidePlaceholderLambdas {
    val placeholderLambda1: @Composable () -> Unit =
        { PlaceholderItem(Modifier.fillMaxWidth()) }
    val placeholderLambda2: @Composable () -> Unit =
        { PlaceholderItem(Modifier.fillMaxWidth()) }
    val placeholderLambda3: @Composable () -> Unit =
        { PlaceholderItem(Modifier.fillMaxWidth()) }
    val placeholderLambda4: @Composable () -> Unit =
        { PlaceholderItem(Modifier.fillMaxWidth()) }
}
