package unnamed

import androidx.annotation.FloatRange
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each factory below defaults later state values to earlier parameters, so overriding only a base
 * value also changes every state that falls back to it.
 */
object IconButtonDefaults {
    val smallSpacing: Dp = 16.dp

    val mediumSpacing: Dp = 20.dp

    /**
     * Same value as pressedOffset, so focus and press move the button equally.
     */
    val focusedOffset: Dp = 28.dp

    val pressedOffset: Dp = 28.dp

    val glowSize: Dp = 40.dp

    val largeSize: Dp = 56.dp

    /**
     * Default shape used by [createShapes] and [border].
     */
    val defaultShape = ColorUtils.defaultShape()

    /**
     * Creates a [Scale2] for enabled or focused or pressed button or disabled or focused disabled buttons.
     *
     * @param scale The scale of the enabled button.
     * @param focusedScale The scale of the focused button.
     * @param pressedScale The scale of pressed button.
     * @param disabledScale The scale of the disabled button.
     * @param focusedDisabledScale The scale of the disabled focused button.
     * @return [Scale2] for the enabled or focused or pressed button or disabled or focused disabled button.
     */
    fun createScale(
        @FloatRange(from = 0.0) scale: Float = 1.0f,
        @FloatRange(from = 0.0) focusedScale: Float = 1.1f,
        @FloatRange(from = 0.0) pressedScale: Float = scale,
        @FloatRange(from = 0.0) disabledScale: Float = scale,
        @FloatRange(from = 0.0) focusedDisabledScale: Float = disabledScale
    ): Scale2 =
        Scale2(
            scale = scale,
            focusedScale = focusedScale,
            pressedScale = pressedScale,
            disabledScale = disabledScale,
            focusedDisabledScale = focusedDisabledScale
        )

    /**
     * Creates a [Glow] for enabled or focused or pressed button.
     *
     * @param glow The glow color of the enabled button.
     * @param focusedGlow The glow color of the focused button.
     * @param pressedGlow The glow color of pressed button.
     * @return [Glow] for the enabled or focused or pressed button.
     */
    fun createGlow(
        glow: Glow2 = Glow2.default,
        focusedGlow: Glow2 = glow,
        pressedGlow: Glow2 = glow
    ): Glow =
        Glow(
            glow = glow,
            focusedGlow = focusedGlow,
            pressedGlow = pressedGlow
        )

    /**
     * Creates a [ButtonShape] for an enabled or focused or pressed button or disabled or focused disabled button.
     *
     * @param shape The shape of the enabled button.
     * @param focusedShape The shape of the focused button.
     * @param pressedShape The shape of pressed button.
     * @param disabledShape The shape of the disabled button.
     * @param focusedDisabledShape The shape of the disabled focused button.
     * @return [ButtonShape] of the enabled / pressed / focused / disabled / disabled focused button.
     */
    fun createShapes(
        shape: Shape = defaultShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape
    ): ButtonShape =
        ButtonShape(
            shape = shape,
            focusedShape = focusedShape,
            pressedShape = pressedShape,
            disabledShape = disabledShape,
            focusedDisabledShape = focusedDisabledShape
        )

    /**
     * Reads MaterialTheme.colorScheme in its defaults, so it must be called during composition.
     * Pressed colors fall back to the focused ones, and disabled content falls back to
     * contentColor. The container is drawn at 0.8 alpha when enabled and 0.4 when disabled.
     */
    @ReadOnlyComposable
    @Composable
    public fun colors(
        containerColor: Color = MaterialTheme.colorScheme.container.copy(alpha = 0.8f),
        contentColor: Color = MaterialTheme.colorScheme.content,
        focusedContainerColor: Color = MaterialTheme.colorScheme.content,
        focusedContentColor: Color = MaterialTheme.colorScheme.focusedContent,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = MaterialTheme.colorScheme.container.copy(alpha = 0.4f),
        disabledContentColor: Color = contentColor
    ): ButtonColors =
        ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            focusedContainerColor = focusedContainerColor,
            focusedContentColor = focusedContentColor,
            pressedContainerColor = pressedContainerColor,
            pressedContentColor = pressedContentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )

    /**
     * pressedBorder falls back to focusedBorder, not to border, so a custom focused border also
     * shows while pressed. focusedDisabledBorder does not follow disabledBorder. It defaults to a
     * fixed 2.dp stroke in the theme border color at 0.2 alpha, with defaultShape.
     */
    @ReadOnlyComposable
    @Composable
    public fun border(
        border: Border = Border.Default.default(),
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border =

            Border(BorderStroke(2.dp, MaterialTheme.colorScheme.border.copy(alpha = 0.2f)), shape = defaultShape)

    ): ButtonBorder =
        ButtonBorder(
            border = border,
            focusedBorder = focusedBorder,
            pressedBorder = pressedBorder,
            disabledBorder = disabledBorder,
            focusedDisabledBorder = focusedDisabledBorder
        )

}
