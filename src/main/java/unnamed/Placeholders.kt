package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A loading placeholder area: the caller's modifier sizes and colours it. */
@Composable
fun PlaceholderSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier) {
        content()
    }
}

/** A solid block in the placeholder colour. */
@Composable
fun PlaceholderBlock(modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(ThemeDimensions.dimensions.colors.surface))
}
