/*
 * Animates between text styles by running a fraction from 0 to 1 and interpolating with lerp from
 * a start style to the current target. A new target or spec restarts from the style currently
 * shown.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

@Composable
fun animateTextStyleAsState(
    targetValue: TextStyle,
    animationSpec: AnimationSpec<Float> = spring(),
    finishedListener: ((TextStyle) -> Unit)? = null,
): State<TextStyle> {
    val animFraction = remember { Animatable(0f) }
    val current = remember { mutableStateOf(targetValue) }
    val target = remember { mutableStateOf(targetValue) }
    val animValue = animFraction.value
    val interpolatedTextStyle = remember(animValue) {
        derivedStateOf {
            lerp(current.value, target.value, animFraction.value)
        }
    }

    LaunchedEffect(targetValue, animationSpec) {
        // Saving the interpolated style as the new start before resetting the fraction keeps
        // mid-animation changes continuous. For example, at fraction 0.5 the halfway style becomes
        // the start.
        current.value = interpolatedTextStyle.value
        target.value = targetValue
        animFraction.snapTo(0f)
        animFraction.animateTo(1f, animationSpec)
        // Runs only if animateTo completes. A newer target cancels the effect and skips it.
        finishedListener?.invoke(interpolatedTextStyle.value)
    }

    return interpolatedTextStyle
}
