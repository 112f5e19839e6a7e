/*
 * A draw node that paints its content and then strokes a border outline around it. The border's
 * own shape is used, unless it is the generic shape; in that case the node's shape is used
 * instead. The outline and stroke helpers are created once, on the first draw, and reused
 * afterwards.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

class ShapeBorderModifierNode(
    private var shape: Shape,
    private var border: Border,
) : Modifier.Node(),
    DrawModifierNode {
    private var cachedOutline: ShapeOutlineCache? = null
    private var cachedStroke: StrokeCache? = null

    fun updateParams(shape: Shape, border: Border) {
        this.shape = shape
        this.border = border
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        val stroke = border.stroke
        val resolvedShape =
            if (this@ShapeBorderModifierNode.border.shape == ComponentShapes.genericShape) shape else this@ShapeBorderModifierNode.border.shape

        if (cachedOutline == null) {
            cachedOutline = ShapeOutlineCache(
                shape = resolvedShape,
                size = size,
                layoutDirection = layoutDirection,
                density = this,
            )
        }
        if (cachedStroke == null) {
            cachedStroke = StrokeCache(stroke.width.toPx())
        }

        // A negative inset grows the drawing area, so the outline sits outside the content. For
        // example, a 2 px border width grows each side by 2 px.
        drawContext.transform.inset(-border.width.toPx(), -border.width.toPx(), -border.width.toPx(), -border.width.toPx())
        val outlineToDraw =
            cachedOutline!!.getOutline(resolvedShape, size, layoutDirection, this)
        val strokeStyle = cachedStroke!!.stroke(stroke.width.toPx())
        drawOutline(
            outline = outlineToDraw,
            brush = stroke.brush,
            alpha = 1f,
            style = strokeStyle,
        )
        // Undoes the earlier inset so that later drawing uses the original bounds; these two inset
        // calls must stay paired.
        drawContext.transform.inset(border.width.toPx(), border.width.toPx(), border.width.toPx(), border.width.toPx())
    }
}
