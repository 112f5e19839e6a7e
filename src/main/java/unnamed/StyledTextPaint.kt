package unnamed

import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.a_2

/**
 * Keeps the last applied brush, shadow, decoration, draw style and blend mode, so each setter can
 * skip updating the paint when its input has not changed.
 */
class StyledTextPaint(
    flags: Int,
    density: Float
) : TextPaint(flags) {

    @JvmField
    var paint: Paint? = null

    @JvmField
    var shaderState: State<Shader>? = null
    @JvmField
    var shaderSize: Size? = null
    @JvmField
    var brush: Brush? = null

    @JvmField
    var shadow: Shadow = Shadow.d.a()

    @JvmField
    var textDecoration: TextDecoration = TextDecoration.b.c()

    /**
     * The blend mode last applied to [paint].
     */
    @JvmField
    var blendModeValue: Int = DrawScope.Companion.a()

    @JvmField
    var drawStyle: DrawStyle? = null

    init {
        // TextPaint.density comes from the constructor argument, not from the display.
        this.density = density
    }

    /**
     * Clears the brush, its size, the shader state and the shader of this paint.
     */
    fun resetShader() {
        shaderState = null
        brush = null
        shaderSize = null
        setShader(null)
    }

    fun getBlendModeValue(): Int = blendModeValue

    /**
     * Returns the Compose [Paint] for this [TextPaint], creating it on first use.
     */
    fun getPaint(): Paint = paint ?: PaintFactory.fromTextPaint(this).also { paint = it }

    /**
     * Updates the paint blend mode to the given [blendMode] if it differs from the current one.
     */
    fun setBlendModeValue(blendMode: Int) {
        // An equal blend mode returns before getPaint(), so the Compose paint is not created just
        // to set an unchanged mode.
        if (BlendMode.E(blendMode, blendModeValue)) {
            return
        }
        getPaint().setBlendMode_s9anfk8(blendMode)
        this.blendModeValue = blendMode
    }


    /**
     * Applies the brush: no brush clears the shader, a solid color sets the color, and a
     * shader brush sets a shader built for [size].
     */
    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                resetShader()
            }
            is SolidColor -> {
                val color = a_2.c(brush.b(), alpha)
                applySolidColor(color)
            }
            is ShaderBrush -> {
                val shaderBrush = brush
                val isSameBrush = this.brush == shaderBrush
                val currentSize = this.shaderSize
                // A brush with no earlier size never counts as the same size, so the first shader
                // brush with a specified size always builds a shader.
                val isSameSize = currentSize != null && Size.f(currentSize.m(), size)

                // 9205357640488583168L marks an unspecified size; no shader is built for it.
                if (!(isSameBrush && isSameSize) && size != 9205357640488583168L) {
                    // The brush, size and derived state are replaced together only when the brush
                    // or size changed; otherwise the cached shader state is reused.
                    this.brush = brush
                    this.shaderSize = Size.c(size)
                    // derivedStateOf defers building the shader until its value is read.
                    this.shaderState = StateFactory.derivedStateOf { shaderBrush.b(size) }
                }

                // With no cached shader state, the shader is set to null.
                getPaint().shader = shaderState?.value
                setAlphaClamped(this, alpha)
            }
        }
    }

    /**
     * Sets [color] and clears the shader, unless the color is unspecified.
     */
    fun applySolidColor(color: Long) {
        // 16L marks an unspecified color.
        if (color != 16L) {
            // The shader is cleared after the color, since a shader on the paint would otherwise
            // draw instead of the solid color.
            setColor(ColorConverter.toArgb(color))
            this.resetShader()
        }
    }

    /**
     * Updates this object from the given [drawStyle]. A fill sets the fill style; a stroke sets
     * the style, width, miter, join, cap and path effect.
     */
    fun setDrawStyle(drawStyle: DrawStyle?) {
        // A null style leaves the paint as it is.
        if (drawStyle == null) return

        if (drawStyle != this.drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == Fill.a) {
                // Stroke settings from an earlier stroke style are left on the paint.
                setStyle(android.graphics.Paint.Style.FILL)
            } else if (drawStyle is Stroke) {
                getPaint().setStyle_k9PVt8s(PaintingStyle.a.b())
                getPaint().strokeWidth = drawStyle.f()
                getPaint().strokeMiterLimit = drawStyle.d()
                getPaint().setStrokeJoin_Ww9F2mQ(drawStyle.c())
                getPaint().setStrokeCap_BeK7IIE(drawStyle.b())
                getPaint().pathEffect = drawStyle.e()
            }
        }
    }

    /**
     * Updates this object from the given [shadow]
     */
    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return

        if (shadow != this.shadow) {
            this.shadow = shadow
            // The default shadow removes the shadow layer instead of drawing an empty one.
            if (shadow == Shadow.d.a()) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    ShadowFloatConverter.toBlurRadius(
                        this.shadow.b()
                    ),
                    OffsetUtils.getX(
                        this.shadow.d()
                    ),
                    OffsetUtils.getY(
                        this.shadow.d()
                    ),
                    ColorConverter.toArgb(this.shadow.c())
                )
            }
        }
    }

    /**
     * Updates this object from the specified [textDecoration]
     */
    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) return

        if (textDecoration != this.textDecoration) {
            this.textDecoration = textDecoration
            val decorations = TextDecoration.b
            // Both flags are recomputed on every change, so a decoration without one of them
            // clears that flag.
            isUnderlineText = textDecoration.d(decorations.d())
            isStrikeThruText = this.textDecoration.d(decorations.b())
        }
    }
}
