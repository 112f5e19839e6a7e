/*
 * Holds shared carousel defaults for TV Compose: a row of selection dots and the crossfade used
 * when the shown item changes. Both are stateless composables, so the caller supplies the item
 * count and selected index and recomposes them when the selection moves.
 */
package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ExperimentalTvMaterial3Api

@ExperimentalTvMaterial3Api
object CarouselDefaults {

    /**
     * Draws one indicator per item and passes true only for the index equal to selectedIndex. The
     * default indicator is an 8dp circle, white when selected and gray otherwise. An index outside
     * 0 until itemCount leaves every dot unselected, and an itemCount of zero draws an empty row.
     */
    @OptIn(ExperimentalTvMaterial3Api::class)
    @Composable
    fun IndicatorRow(
        itemCount: Int,
        selectedIndex: Int,
        modifier: Modifier = Modifier,
        spacing: Dp = 8.dp,
        indicator: @Composable (isSelected: Boolean) -> Unit = { isSelected: Boolean ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        color = if (isSelected) Color.White else Color.Gray,
                        shape = CircleShape
                    )
            )
        },
    ) {
        Row(
            modifier = modifier, // Apply the passed-in modifier
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(itemCount) { index ->
                indicator(index == selectedIndex)
            }
        }
    }

    /**
     * Both sides run for 100 ms with no delay. The incoming content fades in while the outgoing
     * content fades out at the same time, so the change is a crossfade rather than one step after
     * the other.
     */
    @Composable
    fun getContentTransform(): ContentTransform {
        return fadeIn(
            animationSpec = tween(
                durationMillis = 100,
                delayMillis = 0
            )
        ).togetherWith(
            fadeOut(
                animationSpec = tween(
                    durationMillis = 100,
                    delayMillis = 0
                )
            )
        )
    }

}
