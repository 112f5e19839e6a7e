// Stand-in for androidx.tv:tv-material (androidx.tv.material3), which no registry here serves.
// Only the members the app calls; built on Compose foundation and material3.
package androidx.tv.material3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** The colour that Text and Icon take when none is given; set by the surface they are drawn on. */
val LocalContentColor = staticCompositionLocalOf { Color.White }

/** What a surface looks like in one state. */
internal class SurfaceLook(
    val shape: Shape,
    val containerColor: Color,
    val contentColor: Color,
    val scale: Float,
    val border: Border,
    val glow: Glow,
)

/** The state a clickable surface is in; the pair of looks is chosen from it. */
internal enum class SurfaceState { Idle, Focused, Pressed, Disabled, FocusedDisabled }

/**
 * A focusable, clickable box: it scales, glows, draws its border, container and content colour
 * according to whether it is focused, pressed or disabled.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ClickableSurface(
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    role: Role,
    look: (SurfaceState) -> SurfaceLook,
    content: @Composable BoxScope.() -> Unit,
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val pressed by source.collectIsPressedAsState()
    val state = when {
        !enabled && focused -> SurfaceState.FocusedDisabled
        !enabled -> SurfaceState.Disabled
        pressed -> SurfaceState.Pressed
        focused -> SurfaceState.Focused
        else -> SurfaceState.Idle
    }
    val l = look(state)
    val borderShape = l.border.shape ?: l.shape
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = l.scale
                scaleY = l.scale
            }
            .then(
                if (l.glow.elevation > 0.dp) {
                    Modifier.shadow(l.glow.elevation, l.shape, false, l.glow.elevationColor, l.glow.elevationColor)
                } else {
                    Modifier
                }
            )
            .then(
                if (l.border.border.width > 0.dp) {
                    Modifier.padding(l.border.inset).border(l.border.border, borderShape)
                } else {
                    Modifier
                }
            )
            .clip(l.shape)
            .background(l.containerColor, l.shape)
            .then(
                if (enabled) {
                    Modifier.combinedClickable(
                        interactionSource = source,
                        indication = null,
                        role = role,
                        onLongClick = onLongClick,
                        onClick = onClick,
                    )
                } else {
                    // A disabled surface still takes focus, so it can show its focused-disabled look.
                    Modifier.focusable(interactionSource = source)
                }
            ),
        propagateMinConstraints = true,
    ) {
        CompositionLocalProvider(LocalContentColor provides l.contentColor) {
            content()
        }
    }
}
