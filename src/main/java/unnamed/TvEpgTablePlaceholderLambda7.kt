package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A placeholder block that fills its surface. */
internal val TvEpgTablePlaceholderLambda7: @Composable () -> Unit = {
    PlaceholderBlock(Modifier.fillMaxSize())
}
