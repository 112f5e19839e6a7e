/*
 * Builds border modifiers and the drawing pieces behind them. The three public functions all end
 * in borderWithBrush, which appends a BorderModifierNodeElement to the given modifier chain. The
 * internal wrappers forward to private helpers. buildBorderPath turns a rounded rect into a
 * ring-shaped path by cutting away an inset copy whose corners shrinkSize reduces. borderDrawLayer
 * returns a cached draw result that paints the content and then a rectangle border over it. The
 * only thing kept between calls is the Path that the caller passes in and gets back.
 */
package unnamed

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.max

/**
 * Returns the same targetPath instance it was given, now holding the rounded border.
 */
internal fun roundRectPath(targetPath: Path, roundedRect: RoundRect, strokeWidth: Float, fillArea: Boolean): Path = buildBorderPath(targetPath, roundedRect, strokeWidth, fillArea)
internal fun contentLayer(drawScope: CacheDrawScope) = drawContentLayer(drawScope)
internal fun borderLayer(
    drawScope: CacheDrawScope,
    brush: Brush,
    topLeft: Offset,
    borderSize: Size,
    fillArea: Boolean,
    strokeWidthPx: Float,
): DrawResult = borderDrawLayer(drawScope, brush, topLeft, borderSize, fillArea, strokeWidthPx)

/**
 * Corner radii are cut by the same value on both axes and never go below zero.
 */
internal fun shrinkPackedSize(size: CornerRadius, value: Float): CornerRadius = shrinkSize(size, value)

@Stable
fun border(
    modifier: Modifier,
    border: BorderStroke,
    shape: Shape,
): Modifier = borderWithBrush(modifier, border.width, border.brush, shape)
/**
 * Wraps the color in a SolidColor brush; with no shape given the border is a plain rectangle.
 */
@Stable
fun borderWithColor(
    modifier: Modifier,
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,
): Modifier =
    borderWithBrush(
        modifier,
        width,
        SolidColor(
            color,
        ),
        shape,
    )
@Stable
fun borderWithBrush(
    modifier: Modifier,
    width: Dp,
    brush: Brush,
    shape: Shape,
): Modifier = modifier.then(
    BorderModifierNodeElement(
        width,
        brush,
        shape,
    ),
)

/**
 * Left and top edges sit at widthPx, while right and bottom edges use the outer width and height
 * minus widthPx, all measured from the origin. For a 100 by 40 rect with widthPx 4 the inner rect
 * spans 4,4 to 96,36.
 */
private fun insetRoundRect(widthPx: Float, roundedRect: RoundRect): RoundRect =
    RoundRect(
        widthPx,
        widthPx,
        roundedRect.width - widthPx,
        roundedRect.height - widthPx,
        shrinkSize(roundedRect.topLeftCornerRadius, widthPx),
        shrinkSize(roundedRect.topRightCornerRadius, widthPx),
        shrinkSize(roundedRect.bottomRightCornerRadius, widthPx),
        shrinkSize(roundedRect.bottomLeftCornerRadius, widthPx),
    )

private fun buildBorderPath(targetPath: Path, roundedRect: RoundRect, strokeWidth: Float, fillArea: Boolean): Path {
    // The path is reused, so its old contours must be cleared first or they would mix into the new
    // shape.
    targetPath.reset()
    targetPath.addRoundRect(roundedRect)
    // When fillArea is set, the whole rounded rect stays filled and no inner hole is cut.
    if (!fillArea) {
        val maskPath =
            Path().apply {
                addRoundRect(insetRoundRect(strokeWidth, roundedRect))
            }
        // Difference keeps only the band between the outer outline and the inset one, strokeWidth
        // wide. targetPath is both an operand and the result.
        targetPath.op(targetPath, maskPath, PathOperation.Difference)
    }
    return targetPath
}

/**
 * Draws only the layout content and adds no border.
 */
private fun drawContentLayer(drawScope: CacheDrawScope) = drawScope.onDrawWithContent(ContentDrawLambda)

private fun borderDrawLayer(
    drawScope: CacheDrawScope,
    brush: Brush,
    topLeft: Offset,
    borderSize: Size,
    fillArea: Boolean,
    strokeWidthPx: Float,
): DrawResult {
    // Resolved once when the cache is built, not on every draw
    val borderTopLeft = if (fillArea) Offset.Zero else topLeft
    // A filled border covers the whole draw area from the origin, while a stroked one uses the
    // given topLeft and borderSize.
    val rectSize = if (fillArea) drawScope.size else borderSize
    val drawStyle: DrawStyle = if (fillArea) Fill else Stroke(strokeWidthPx)
    return drawScope.onDrawWithContent {
        // The content is drawn first, so the border rectangle paints on top of it.
        drawContent()
        drawRect(brush = brush, topLeft = borderTopLeft, size = rectSize, style = drawStyle)
    }
}

private object ContentDrawLambda : Function1<ContentDrawScope, Unit> {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        contentDrawScope.drawContent()
    }
}

/**
 * Each axis is clamped at zero, so a radius of (10, 6) shrunk by 8 becomes (2, 0), which is a
 * square corner vertically.
 */
private fun shrinkSize(size: CornerRadius, value: Float): CornerRadius {
    val width = max(0f, size.x - value)
    val height = max(0f, size.y - value)
    return CornerRadius(width, height)
}
