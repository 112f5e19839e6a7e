package unnamed

import androidx.compose.runtime.Composable

/**
 * Unlike the other bodies, this one calls TvEpgTablePlaceholder with the PACKAGES category rather
 * than drawing one block.
 */
internal val TvEpgTablePlaceholderLambda10: @Composable () -> Unit = {
    TvEpgTablePlaceholder(category = PlaceholderCategory.PACKAGES)
}
