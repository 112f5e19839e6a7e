package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A placeholder block the size of one table cell. */
internal val TvEpgTablePlaceholderLambda1: @Composable () -> Unit = {
    PlaceholderBlock(
        Modifier.size(
            ThemeDimensions.dimensions.tableSizes.cellWidth,
            ThemeDimensions.dimensions.tableSizes.cellHeight
        )
    )
}
