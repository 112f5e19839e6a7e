/*
 * Scales a composable's drawn content toward a target factor. Each change is animated with a
 * duration chosen from the latest interaction that the given source has emitted.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.scale

@Composable
fun Modifier.tvSurfaceScale(
	targetScale: Float,
	source: MutableInteractionSource
): Modifier {
	// Until the source emits anything, the state holds a Focus interaction, so the first scale
	// change takes the Focus duration of 300 ms.
	val interaction by source.interactions.collectAsState(initial = FocusInteraction.Focus())
	// The spec is rebuilt from the current interaction on each recomposition. For example, after
	// an Unfocus, a new target animates over 500 ms.
	val surfaceScale by animateFloatAsState(
		 targetValue = targetScale,
		 animationSpec = surfaceScaleSpec(interaction),
		 label = "tv-surface-scale",
	)
	// Scaling is applied only at draw time, around the drawing's center, so layout size and
	// neighbouring elements stay unchanged.
	return drawWithContent {
		 scale(surfaceScale) {
			  this@drawWithContent.drawContent()
		 }
	}
}

// Losing focus animates slower than the default, presses animate faster
fun surfaceScaleSpec(interaction: Interaction) =
	tween<Float>(
		durationMillis = when (interaction) {
			is FocusInteraction.Focus -> 300
			is FocusInteraction.Unfocus -> 500
			is PressInteraction.b -> 120
			is PressInteraction.c -> 300
			is PressInteraction.a_2 -> 300
			else -> 300
		},
		easing = EasingHolder.easing()
	)
