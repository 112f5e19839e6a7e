// Stand-in for androidx.tv:tv-material (androidx.tv.material3), which no registry here serves.
// Only the members the app calls; built on Compose foundation and material3.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Immutable
class ButtonShape internal constructor(
    val shape: Shape,
    val focusedShape: Shape,
    val pressedShape: Shape,
    val disabledShape: Shape,
    val focusedDisabledShape: Shape,
)

@Immutable
class ButtonColors internal constructor(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)

@Immutable
class ButtonScale internal constructor(
    val scale: Float,
    val focusedScale: Float,
    val pressedScale: Float,
    val disabledScale: Float,
    val focusedDisabledScale: Float,
)

@Immutable
class ButtonBorder internal constructor(
    val border: Border,
    val focusedBorder: Border,
    val pressedBorder: Border,
    val disabledBorder: Border,
    val focusedDisabledBorder: Border,
)

@Immutable
class ButtonGlow internal constructor(val glow: Glow, val focusedGlow: Glow, val pressedGlow: Glow)

object ButtonDefaults {
    private val ContainerShape = RoundedCornerShape(50)

    val ContentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)

    fun shape(
        shape: Shape = ContainerShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ) = ButtonShape(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

    /**
     * Default colours here come from the Compose material3 MaterialTheme, unlike tv-material,
     * which reads its own androidx.tv.material3 MaterialTheme; so an app theme changes these
     * defaults only where it is set on the material3 one.
     */
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
        contentColor: Color = MaterialTheme.colorScheme.surface,
        focusedContainerColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.6f),
    ) = ButtonColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )

    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
        disabledScale: Float = scale,
        focusedDisabledScale: Float = disabledScale,
    ) = ButtonScale(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)

    /**
     * The default focused-disabled border also takes its outline colour from the material3 theme,
     * not a tv-material theme.
     */
    @Composable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = Border(
            BorderStroke(2.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)),
        ),
    ) = ButtonBorder(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)

    fun glow(glow: Glow = Glow.None, focusedGlow: Glow = glow, pressedGlow: Glow = glow) =
        ButtonGlow(glow, focusedGlow, pressedGlow)
}

/** A TV button: focusable and clickable, drawn per its focused, pressed and disabled states. */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    scale: ButtonScale = ButtonDefaults.scale(),
    glow: ButtonGlow = ButtonDefaults.glow(),
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors = ButtonDefaults.colors(),
    border: ButtonBorder = ButtonDefaults.border(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    ClickableSurface(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = modifier.defaultMinSize(minHeight = 40.dp),
        enabled = enabled,
        interactionSource = interactionSource,
        role = Role.Button,
        look = { state ->
            when (state) {
                SurfaceState.Idle -> SurfaceLook(
                    shape.shape, colors.containerColor, colors.contentColor, scale.scale, border.border, glow.glow,
                )
                SurfaceState.Focused -> SurfaceLook(
                    shape.focusedShape, colors.focusedContainerColor, colors.focusedContentColor,
                    scale.focusedScale, border.focusedBorder, glow.focusedGlow,
                )
                SurfaceState.Pressed -> SurfaceLook(
                    shape.pressedShape, colors.pressedContainerColor, colors.pressedContentColor,
                    scale.pressedScale, border.pressedBorder, glow.pressedGlow,
                )
                SurfaceState.Disabled -> SurfaceLook(
                    shape.disabledShape, colors.disabledContainerColor, colors.disabledContentColor,
                    scale.disabledScale, border.disabledBorder, glow.glow,
                )
                SurfaceState.FocusedDisabled -> SurfaceLook(
                    shape.focusedDisabledShape, colors.disabledContainerColor, colors.disabledContentColor,
                    scale.focusedDisabledScale, border.focusedDisabledBorder, glow.glow,
                )
            }
        },
    ) {
        Row(
            modifier = Modifier.padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
