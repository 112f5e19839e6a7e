/*
 * Holds the margins, spacings, channel card size, padding and column count for the TvEpg table,
 * with fixed values as constructor defaults. getDefault takes most of them from the app theme's
 * dimensions, so it must be called from composable code.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class TvEpgTableViewProps(
    val marginLeft: Dp = Dp(0.0f),
    val marginRight: Dp = Dp(0.0f),

    val verticalSpacing: Dp = Dp(0.0f),
    val horizontalSpacing: Dp = 0.dp,

    val spacingBetweenChannelAndEpg: Dp = 0.dp,
    val spacingBetweenEpgs: Dp = 0.dp,
    val channelWidth: Dp = Dp(208.0f),
    val channelHeight: Dp = Dp(64.0f),
    val externalPaddingStart: Dp = Dp(12.0f),
    val externalPaddingEnd: Dp = Dp(0.0f),
    val columns: Int = 3,
) {

    companion object {
        /**
         * ReadOnlyComposable marks that this only reads theme values and adds no composition
         * state.
         */
        @Composable
        @ReadOnlyComposable
        fun getDefault(): TvEpgTableViewProps {
            // horizontalSpacing and columns are not passed, so they keep 0.dp and 3; both margins
            // and both EPG spacings reuse itemSpacing.
            return TvEpgTableViewProps(
                marginLeft = AppTheme.dimensions.spacing.itemSpacing,
                marginRight = AppTheme.dimensions.spacing.itemSpacing,

                verticalSpacing = AppTheme.dimensions.spacing.rowSpacing,
                spacingBetweenChannelAndEpg = AppTheme.dimensions.spacing.itemSpacing,
                spacingBetweenEpgs = AppTheme.dimensions.spacing.itemSpacing,
                channelWidth = AppTheme.dimensions.sizes.channelCardWidth,
                channelHeight = AppTheme.dimensions.sizes.channelCardHeight,
                externalPaddingStart = AppTheme.dimensions.spacing.contentPaddingStart,
                externalPaddingEnd = AppTheme.dimensions.spacing.contentPaddingEnd,
            )
        }
    }
}
