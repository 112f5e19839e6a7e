/*
 * Draws a centered column of four placeholder bars, each with the fixed control height and the
 * placeholder background, spaced by the shared controls spacing.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ControlsPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.controlsSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each bar builds its own fresh modifier, so the caller's modifier applies only to the
        // column and never reaches the bars.
        repeat(4) {
            PlaceholderSurface(
                modifier =
                    Modifier
                        .height(Spacing.controlHeight)
                        .background(PaletteColors.placeholderColor),
                content = ControlsPlaceholderLambdas.placeholderContentOne
            )
        }
    }
}
