/*
 * Adapts a DrawContext to Compose's DrawTransform interface. Each transform or clip goes straight
 * to the context's canvas, while size, center and inset read or change the context's size. All of
 * them therefore act on state the context shares with anything else that draws through it.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

/**
 * Delegates to createDrawTransformImpl, and each call returns a new object bound to the given
 * context.
 */
internal fun createDrawTransform(context: DrawContext): DrawTransform = createDrawTransformImpl(context)

internal fun createDrawTransformImpl(drawContext: DrawContext): DrawTransform =
    object : DrawTransform {

        override fun translate(left: Float, top: Float) {
            drawContext.canvas.translate(left, top)
        }

        override fun transform(matrix: Matrix) {
            drawContext.canvas.concat(matrix)
        }

        // Moving the origin to the pivot, rotating, then moving back keeps the pivot point fixed.
        // Without the surrounding translates, the rotation would turn about the origin.
        override fun rotate(degrees: Float, pivot: Offset) {
            val canvas = drawContext.canvas
            canvas.translate(pivot.x, pivot.y)
            canvas.rotate(degrees)
            canvas.translate(-pivot.x, -pivot.y)
        }

        override fun clipRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            clipOp: ClipOp
        ) {
            drawContext.canvas.clipRect(left, top, right, bottom, clipOp)
        }

        override fun clipPath(path: Path, clipOp: ClipOp) {
            drawContext.canvas.clipPath(path, clipOp)
        }

        // Uses the same translate, apply, translate order as rotate, so scaling grows or shrinks
        // about the pivot rather than the top-left corner.
        override fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {
            val canvas = drawContext.canvas
            canvas.translate(pivot.x, pivot.y)
            canvas.scale(scaleX, scaleY)
            canvas.translate(-pivot.x, -pivot.y)
        }

        // Derived from size on each read, so it follows any inset.
        override val center: Offset
            get() = size.center

        override val size: Size
            get() = drawContext.size

        override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
            val canvas = drawContext.canvas
            val context = drawContext

            // Example: a size of 100x50 with inset(10, 5, 20, 5) gives 70x40, and the canvas
            // origin moves by (10, 5).
            val updatedSize =
                Size(
                    size.width - (left + right),
                    size.height - (top + bottom)
                )
            // Rejects an inset larger than the current size on either axis, before the size or
            // canvas is changed.
            if (!(updatedSize.width >= 0f && updatedSize.height >= 0f)) {
                ArgumentErrors.throwIllegalArgument("Width and height must be greater than or equal to zero")
            }
            context.size = updatedSize
            canvas.translate(left, top)
        }
    }
