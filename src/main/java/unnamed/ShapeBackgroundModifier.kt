/*
 * Draws a filled background behind a node's content, shaped by a Shape, using a solid color, a
 * brush, or both. On each draw pass, draw() uses a plain rectangle fill when the shape is the
 * RectangleShape object. Otherwise it builds an outline through getOutline, which reuses the last
 * outline while the size, layout direction and shape stay the same. Shape creation runs inside
 * observeReads, so a change to any snapshot state it reads calls onObservedReadsChanged, which
 * drops the cache and requests a redraw.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.LayoutDirection

class ShapeBackgroundModifier(
    var color: Color,
    var brush: Brush?,
    var alpha: Float,
    var shape: Shape,
) : Modifier.Node(), DrawModifierNode, ObserverModifierNode {

    // naive cache outline calculation if size and direction are the same
    private var cachedOutline: Outline? = null
    private var cachedSize: Size = Size.Unspecified
    private var cachedLayoutDirection: LayoutDirection? = null
    /**
     * Since cachedShape starts null, the first getOutline call always misses the cache and builds
     * a new outline.
     */
    private var cachedShape: Shape? = null

    private fun drawOutlineBackground(scope: ContentDrawScope) {
        val outline = getOutline(scope)

        with(scope) {
            if (color.isSpecified) {
                // The color is painted first and the brush over it, so when both are set the
                // brush, scaled by alpha, covers the color; alpha never applies to the color.
                drawOutline(outline, color)
            }

            brush?.let {
                drawOutline(outline, it, alpha)
            }
        }
    }

    private fun drawRectBackground(scope: ContentDrawScope) {
        with(scope) {
            if (color.isSpecified) {
                drawRect(color = color)
            }

            brush?.let {
                drawRect(brush = it, alpha = alpha)
            }
        }
    }

    private fun getOutline(scope: ContentDrawScope): Outline {
        var outline: Outline? = null
        // A cache hit needs all three keys to match; the shape is compared with equals, so an
        // equal but distinct Shape instance also reuses the stored outline.
        if (
            scope.size == cachedSize &&
            scope.layoutDirection == cachedLayoutDirection &&
            cachedShape == shape
        ) {
            outline = cachedOutline!!
        } else {
            observeReads {
                outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
            }
        }
        cachedOutline = outline
        cachedSize = scope.size
        cachedLayoutDirection = scope.layoutDirection
        cachedShape = shape
        return outline!!
    }

    override fun ContentDrawScope.draw() {
        // A reference check against the RectangleShape object skips outline creation and caching
        // entirely.
        if (shape === RectangleShape) {
            drawRectBackground(this)
        } else {
            drawOutlineBackground(this)
        }
        // Content is drawn after the fill so it appears on top of the background.
        drawContent()
    }

    override fun onObservedReadsChanged() {
        // clear cached values then invalidate

        cachedOutline = null
        cachedSize = Size.Unspecified
        cachedLayoutDirection = null
        cachedShape = null

        invalidateDraw()
    }
}
