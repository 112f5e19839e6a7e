/*
 * Builds per-state style bundles for a clickable surface and picks the entry that matches its
 * current state. The shape, border and colors builders read MaterialTheme defaults, so they must
 * be called during composition. The resolvers are plain functions over enabled, focused and
 * pressed flags, and hold no state. Shape, border and scale keep a separate focused-while-disabled
 * slot, which colors and glow lack.
 */
package unnamed

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Shape

object ClickableSurfaceDefaults {
    /**
     * Unset variants copy the base shape, so passing only shape gives one shape for every state;
     * focusedDisabledShape follows disabledShape instead.
     */
    @Composable
    @ReadOnlyComposable
    fun shape(
        shape: Shape = MaterialTheme.shapes.medium(),
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ) = ClickableSurfaceShape(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

    /**
     * Checks run in order, so a press counts only when enabled: enabled, focused and pressed gives
     * pressedShape, while disabled, focused and pressed gives focusedDisabledShape.
     */
    fun resolveShape(
        enabled: Boolean,
        focused: Boolean,
        pressed: Boolean,
        shape: ClickableSurfaceShape,
    ): Shape = if (pressed && enabled) {
        shape.pressedShape
    } else if (focused && enabled) {
        shape.focusedShape
    } else if (focused && !enabled) {
        shape.focusedDisabledShape
    } else if (enabled) {
        shape.shape
    } else {
        shape.disabledShape
    }

    /**
     * pressedBorder falls back to focusedBorder, not border, so a pressed surface keeps its focus
     * border. focusedDisabledBorder has its own 2.dp theme-coloured stroke and does not follow
     * disabledBorder.
     */
    @Composable
    @ReadOnlyComposable
    fun border(
        border: Border = Border.Default.none(),
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = Border(
            border = BorderStroke(
                width = 2.dp,
                color = MaterialTheme.colorScheme.border()
            ),
            inset = 0.dp,
            shape = AppTextStyles.headerStyle
        )
    ) = CardBorder(
        border = border,
        focusedBorder = focusedBorder,
        pressedBorder = pressedBorder,
        disabledBorder = disabledBorder,
        focusedDisabledBorder = focusedDisabledBorder
    )

    /**
     * An unfocused disabled surface gets disabledBorder whatever pressed is.
     */
    fun resolveBorder(
        enabled: Boolean,
        focused: Boolean,
        pressed: Boolean,
        border: CardBorder,
    ): Border = if (pressed && enabled) {
        border.pressedBorder
    } else if (focused && enabled) {
        border.focusedBorder
    } else if (focused && !enabled) {
        border.focusedDisabledBorder
    } else if (enabled) {
        border.border
    } else {
        border.disabledBorder
    }

    /**
     * focusedContainerColor defaults to disabledContainerColor, so focused and disabled surfaces
     * share a container colour unless overridden. Each content colour defaults to toContentColor
     * of its own container colour.
     */
    @Composable
    @ReadOnlyComposable
    fun colors(
        containerColor: Long = MaterialTheme.colorScheme.surface(),
        contentColor: Long = containerColor.toContentColor(),
        disabledContainerColor: Long = MaterialTheme.colorScheme.inverseSurface(),
        disabledContentColor: Long = disabledContainerColor.toContentColor(),
        focusedContainerColor: Long = disabledContainerColor,
        focusedContentColor: Long = focusedContainerColor.toContentColor(),
        pressedContainerColor: Long = MaterialTheme.colorScheme.surfaceVariant().copy(0.4f),
        pressedContentColor: Long = MaterialTheme.colorScheme.onSurface(),
    ) = CardColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
        focusedContainerColor = focusedContainerColor,
        focusedContentColor = focusedContentColor,
        pressedContainerColor = pressedContainerColor,
        pressedContentColor = pressedContentColor
    )

    /**
     * There is no focused-disabled branch, so enabled=false with focused=true falls through to
     * disabledContainerColor.
     */
    fun resolveContainerColor(
        enabled: Boolean,
        focused: Boolean,
        pressed: Boolean,
        colors: CardColors,
    ): Long = if (pressed && enabled) {
        colors.pressedContainerColor
    } else if (focused && enabled) {
        colors.focusedContainerColor
    } else if (enabled) {
        colors.containerColor
    } else {
        colors.disabledContainerColor
    }

    /**
     * Uses the same branch order as resolveContainerColor, so content and container colours always
     * come from the same state.
     */
    fun resolveContentColor(
        enabled: Boolean,
        focused: Boolean,
        pressed: Boolean,
        colors: CardColors,
    ): Long = if (pressed && enabled) {
        colors.pressedContentColor
    } else if (focused && enabled) {
        colors.focusedContentColor
    } else if (enabled) {
        colors.contentColor
    } else {
        colors.disabledContentColor
    }

    fun glow(
        glow: Glow2 = Glow2.default,
        focusedGlow: Glow2 = glow,
        pressedGlow: Glow2 = glow,
    ) = CardShape(glow, focusedGlow, pressedGlow)

    /**
     * Any disabled surface gets Glow2.default and ignores the bundle, even while focused.
     * Otherwise pressed beats focused.
     */
    fun resolveGlow(enabled: Boolean, focused: Boolean, pressed: Boolean, glow: CardShape): Glow2 {
        return if (!enabled) {
            Glow2.default
        } else if (pressed) {
            glow.pressedGlow
        } else if (focused) {
            glow.focusedGlow
        } else {
            glow.glow
        }
    }

    /**
     * focusedScale is the only default not taken from another argument. FloatRange is a lint hint
     * and is not checked at runtime.
     */
    fun scale(
        @FloatRange(from = 0.0) scale: Float = 1f,
        @FloatRange(from = 0.0) focusedScale: Float = 1.1f,
        @FloatRange(from = 0.0) pressedScale: Float = scale,
        @FloatRange(from = 0.0) disabledScale: Float = scale,
        @FloatRange(from = 0.0) focusedDisabledScale: Float = disabledScale,
    ) = CardScale(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)

    /**
     * With the defaults, an enabled, focused and unpressed surface gives 1.1f. Pressing it gives
     * pressedScale, which is 1f.
     */
    fun resolveScale(enabled: Boolean, focused: Boolean, pressed: Boolean, scale: CardScale): Float {
        return if (pressed && enabled) {
            scale.pressedScale
        } else if (focused && enabled) {
            scale.focusedScale
        } else if (focused && !enabled) {
            scale.focusedDisabledScale
        } else if (enabled) {
            scale.scale
        } else {
            scale.disabledScale
        }
    }
}
