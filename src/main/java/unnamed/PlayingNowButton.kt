package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import com.lorbetor.watch.R
import kotlinx.coroutines.delay

/**
 * Stores color of button in "Playing" state
 */
val PlayingColor = ColorPalette.highlight

/**
 * Stores color of button is idle state
 */
val IdleColor = ColorPalette.neutral

val ContentColor = ColorPalette.swatch19
/**
 * ContentColor is also used as the container color when the button is focused: it sets off the
 * label and icon, drawn in [IdleColor] or [PlayingColor].
 */
val ContainerColor = ButtonContainerColor

/**
 * Renders the "now playing" button. While the button is pressed its icon is replaced by a
 * [WaveAnimation] and the label is drawn in [PlayingColor].
 *
 * @param onClick invoked when the button is clicked
 * @param onFocusProperties applied to the focus properties of the button
 */
@Composable
fun PlayingNowButton(
    onClick: () -> Unit = {},
    onFocusProperties: FocusProperties.() -> Unit = {}
) {
    // Remembered so the same source survives recomposition. A new source on each pass would lose
    // the pressed state the button reports into it.
    val interactionSource = remember { MutableInteractionSource() }
    // Reads the press state of the button itself, because the same source is passed to Button
    // below. Both the icon swap and the label color follow it.
    val isPressed by interactionSource.collectIsPressedAsState()

    Button(
        onClick = onClick,
        modifier = Modifier
            .focusProperties(onFocusProperties)
            .padding(AppTheme.dimensions.spacing.small),
        enabled = true,
        scale = ButtonDefaults.scale(focusedScale = 1.05f),
        shape = ButtonDefaults.shape(
            shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius.small),
            focusedShape = RoundedCornerShape(AppTheme.dimensions.cornerRadius.small)
        ),
        colors = ButtonDefaults.colors(
            containerColor = ContainerColor,
            focusedContainerColor = ContentColor
        ),
        interactionSource = interactionSource
    ) {
        // The wave replaces the icon only while the button is held. On release the static icon
        // returns.
        if (isPressed) {
            Box(contentAlignment = Alignment.Center) {
                WaveAnimation(PlayingColor)
            }
        } else {
            // Left without a description because the label text beside it carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_currently_playing),
                contentDescription = null,
                colorFilter = ColorFilter.tint(IdleColor)
            )
        }
        Spacer(modifier = Modifier.width(AppTheme.dimensions.spacing.small))
        // Drawn in the same color as the icon or wave, so both switch together when the press
        // state changes.
        Text(
            text = stringResource(R.string.label_now_playing),
            fontSize = 14.sp,
            color = if (isPressed) PlayingColor else IdleColor,
            fontWeight = FontWeight.Bold,
            lineHeight = 10.sp,
            maxLines = 1
        )
    }
}

/**
 * Renders [barCount] bars whose heights pulse between [minScale] and [maxScale] times [height],
 * each bar starting its animation later than the previous one.
 */
@Composable
internal fun WaveAnimation(
    color: Color,
    barCount: Int = 5,
    height: Dp = 20.dp,
    durationMillis: Int = 500,
    minScale: Float = 0.3f,
    maxScale: Float = 1.5f
) {
    // With the default of 5 bars this gives 0..2, which is [0, 1, 2] and mirrors to [0, 1, 2, 1,
    // 0]. The list always has at least barCount entries, so scales[index] below stays in range.
    // For example, 4 bars give 5 entries and 6 bars give 8.
    val v = (0..barCount / 2).toList().mirrorList()

    // Each entry remembers state and launches an effect by call position. The number of entries
    // must stay stable across recompositions.
    val scales = v.mapIndexed { index, _ ->
        var scale by remember { mutableFloatStateOf(0f) }

        // Keyed on Unit, so it starts once per bar. Later changes to durationMillis or the scale
        // bounds do not restart it.
        LaunchedEffect(Unit) {
            // Stagger animations
            delay((durationMillis / 2L) * index)
            // Each sweep lasts durationMillis and reverses, so one full pulse takes 1000 ms with
            // defaults. The animation never completes on its own.
            animate(
                initialValue = minScale,
                targetValue = maxScale,
                initialVelocity = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = durationMillis,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Reverse
                )
            ) { value, _ ->
                scale = value
            }
        }

        scale
    }

    Row(
        modifier = Modifier
            .height(height)
            .wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        repeat(barCount) { index ->
            val scale = index

            Box(
                modifier = Modifier
                    .width(2.dp)
                    .height(height * scales[scale])
                    .background(color, RoundedCornerShape(8.dp))
            )
        }
    }
}

/**
 * Quick extension function for determining if a number is even
 */
internal fun Int.isEvenNumber() = this == 0 || this % 2 == 0

/**
 * Quick extension function for determining if a number is odd
 */
internal fun Int.isOddNumber() = !this.isEvenNumber()

/**
 * Extension function for generating a mirror list that reverses the order of the list's contents
 * and concatenate that list to the original list.
 *
 * If the given list size is odd, the mirrored segment of the list excludes the last element of the
 * original list. If the given list size is even, the mirrored segment of the list includes the last
 * element of the original list.
 *
 * Example:
 * ```
 * val oddList = listOf(1, 2, 3)
 * val evenList = listOf(1, 2, 3, 4)
 *
 * println(oddList.mirrorList()) // prints "[1, 2, 3, 2, 1]"
 * println(evenList.mirrorList()) // prints "[1, 2, 3, 4, 4, 3, 2, 1]"
 * ```
 */
internal fun <T> List<T>.mirrorList(): List<T> {
    val mirrored = this.toMutableList()
    // An empty list counts as even and mirrors to an empty list.
    if (this.size.isOddNumber()) {
        // Dropping the last element keeps the middle element from appearing twice.
        mirrored.addAll(this.subList(0, this.size - 1).reversed())
    } else {
        mirrored.addAll(this.reversed())
    }
    return mirrored
}
