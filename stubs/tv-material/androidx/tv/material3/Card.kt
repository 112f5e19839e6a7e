// Stand-in for androidx.tv:tv-material (androidx.tv.material3), which no registry here serves.
// Only the members the app calls; built on Compose foundation and material3.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Immutable
class CardShape internal constructor(val shape: Shape, val focusedShape: Shape, val pressedShape: Shape)

@Immutable
class CardColors internal constructor(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
)

@Immutable
class CardScale internal constructor(val scale: Float, val focusedScale: Float, val pressedScale: Float)

@Immutable
class CardBorder internal constructor(val border: Border, val focusedBorder: Border, val pressedBorder: Border)

@Immutable
class CardGlow internal constructor(val glow: Glow, val focusedGlow: Glow, val pressedGlow: Glow)

object CardDefaults {
    private val ContainerShape = RoundedCornerShape(8.dp)

    fun shape(
        shape: Shape = ContainerShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
    ) = CardShape(shape, focusedShape, pressedShape)

    /**
     * As with the button defaults, these colours come from the Compose material3 MaterialTheme,
     * not from tv-material's own theme.
     */
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
    ) = CardColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor,
    )

    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f, pressedScale: Float = scale) =
        CardScale(scale, focusedScale, pressedScale)

    /**
     * The default 3 dp focused border takes its colour from the material3 theme's onSurface, not
     * from a tv-material theme.
     */
    @Composable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = Border(BorderStroke(3.dp, MaterialTheme.colorScheme.onSurface)),
        pressedBorder: Border = focusedBorder,
    ) = CardBorder(border, focusedBorder, pressedBorder)

    fun glow(glow: Glow = Glow.None, focusedGlow: Glow = glow, pressedGlow: Glow = glow) =
        CardGlow(glow, focusedGlow, pressedGlow)
}

/** A TV card: focusable and clickable, drawn per its focused and pressed states. */
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    shape: CardShape = CardDefaults.shape(),
    colors: CardColors = CardDefaults.colors(),
    scale: CardScale = CardDefaults.scale(),
    border: CardBorder = CardDefaults.border(),
    glow: CardGlow = CardDefaults.glow(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    ClickableSurface(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = modifier,
        enabled = true,
        interactionSource = interactionSource,
        role = Role.Button,
        look = { state ->
            when (state) {
                SurfaceState.Focused -> SurfaceLook(
                    shape.focusedShape, colors.focusedContainerColor, colors.focusedContentColor,
                    scale.focusedScale, border.focusedBorder, glow.focusedGlow,
                )
                SurfaceState.Pressed -> SurfaceLook(
                    shape.pressedShape, colors.pressedContainerColor, colors.pressedContentColor,
                    scale.pressedScale, border.pressedBorder, glow.pressedGlow,
                )
                else -> SurfaceLook(
                    shape.shape, colors.containerColor, colors.contentColor, scale.scale, border.border, glow.glow,
                )
            }
        },
    ) {
        Column(content = content)
    }
}
