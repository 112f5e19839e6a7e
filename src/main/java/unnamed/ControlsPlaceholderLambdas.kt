/*
 * Holds two shared composable lambdas that draw a PlaceholderBlock, one filling the available
 * width and one filling all available space.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ControlsPlaceholderLambdas {
    val placeholderContentOne: @Composable () -> Unit = { PlaceholderBlock(Modifier.fillMaxWidth()) }
    val placeholderContentTwo: @Composable () -> Unit = { PlaceholderBlock(Modifier.fillMaxSize()) }
}
