/*
 * Card turns each of its style specs into the matching type that CardLayout takes, passes them on,
 * and lays the caller's content in a Column inside the card. The converter functions below do that
 * mapping. Where a spec lacks a state, such as disabled or selected, the converter fills it with
 * the spec's resting value.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    glowSpec: CardGlowSpec = CardDefaults.glow(),
    colorSpec: CardColorSpec = CardDefaults.colors(),
    scaleSpec: CardScale2 = CardDefaults.scale(),
    borderSpec: CardBorder2 = CardDefaults.border(),
    shapeSpec: CardBorderSpec = CardDefaults.shape(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // enforceMinWidth and aspectRatio are fixed here, so callers of Card cannot change them.
    CardLayout(
        onClick = onClick,
        modifier = modifier,
        onLongClick = onLongClick,
        enforceMinWidth = false,
        aspectRatio = 0f,
        glow = toCardGlow(glowSpec),
        colors = toCardColors(colorSpec),
        scale = toCardScale(scaleSpec),
        border = toCardBorder(borderSpec),
        shape = toCardShape(shapeSpec),
        interactionSource = interactionSource,
    ) {
        // The Column gives content its ColumnScope receiver and stacks children from the top,
        // aligned to the start edge.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}
// The spec has no disabled colors, so the plain container and content colors are reused for them.
fun toCardColors(spec: CardColorSpec): CardColors =
    CardColors(
        containerColor = spec.containerColor,
        contentColor = spec.contentColor,
        focusedContainerColor = spec.focusedContainerColor,
        focusedContentColor = spec.focusedContentColor,
        pressedContainerColor = spec.pressedContainerColor,
        pressedContentColor = spec.pressedContentColor,
        disabledContainerColor = spec.containerColor,
        disabledContentColor = spec.contentColor,
    )

/**
 * Disabled and selected scales reuse the resting scale, e.g. a spec with scale 1.0 and
 * focusedScale 1.1 gives disabledScale 1.0 and selectedScale 1.0.
 */
fun toCardScale(spec: CardScale2): CardScale =
    CardScale(
        scale = spec.scale,
        focusedScale = spec.focusedScale,
        pressedScale = spec.pressedScale,
        disabledScale = spec.scale,
        selectedScale = spec.scale,
    )

/**
 * As with scale, the disabled and selected borders fall back to the resting border.
 */
fun toCardBorder(spec: CardBorder2): CardBorder =
    CardBorder(
        border = spec.border,
        focusedBorder = spec.focusedBorder,
        pressedBorder = spec.pressedBorder,
        disabledBorder = spec.border,
        selectedBorder = spec.border,
    )

/**
 * All three shapes are copied one-to-one, so no fallback is needed.
 */
fun toCardShape(spec: CardBorderSpec): CardShape =
    CardShape(
        shape = spec.shape,
        focusedShape = spec.focusedShape,
        pressedShape = spec.pressedShape,
    )

/**
 * The glow spec's shape fields fill a ClickableSurfaceShape, and the disabled and selected shapes
 * reuse the resting shape.
 */
fun toCardGlow(spec: CardGlowSpec): ClickableSurfaceShape =
    ClickableSurfaceShape(
        shape = spec.shape,
        focusedShape = spec.focusedShape,
        pressedShape = spec.pressedShape,
        disabledShape = spec.shape,
        selectedShape = spec.shape,
    )
