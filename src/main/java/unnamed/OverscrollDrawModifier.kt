/*
 * Draws Android EdgeEffect overscroll glows on top of Compose content. draw() reports the size to
 * the overscroll effect and draws the content. Then, for each edge the wrapper holds an effect
 * for, it rotates and translates the native canvas so that an effect drawn along its own top edge
 * lands on that side of the bounds, inset by the configured padding. Each edge draw reports
 * whether its animation still needs frames, and if any does, the overscroll effect is invalidated
 * so another draw follows.
 */
package unnamed

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.roundToInt

internal class OverscrollDrawModifier(
    private val overscrollEffect: OverscrollEffect,
    private val edgeEffectWrapper: EdgeEffectWrapper,
    private val overscrollConfig: OverscrollConfiguration,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectableModifier(inspectorInfo), DrawModifier {
    
    /**
     * save and restoreToCount undo the rotation and translation, so every edge starts from an
     * unrotated canvas. The result is EdgeEffect.draw's, which is true while the effect still
     * needs further frames.
     */
    fun drawEdge(rotation: Float, offset: Offset, edgeEffect: EdgeEffect, canvas: Canvas): Boolean {
        val restore = canvas.save()
        canvas.rotate(rotation)
        canvas.translate(offset.x, offset.y)
        val reschedule = edgeEffect.draw(canvas)
        canvas.restoreToCount(restore)
        return reschedule
    }

    fun DrawScope.drawTopEdge(edgeEffect: EdgeEffect, canvas: Canvas): Boolean {
        return drawEdge(
            rotation = 0f,
            offset = Offset(
                x = 0f,
                y = overscrollConfig.drawPadding.calculateTopPadding().toPx(),
            ),
            edgeEffect = edgeEffect,
            canvas = canvas,
        )
    }

    fun DrawScope.drawBottomEdge(edgeEffect: EdgeEffect, canvas: Canvas): Boolean {
        val verticalPadding = overscrollConfig.drawPadding.calculateBottomPadding().toPx()
        // A 180° rotation maps (x, y) to (-x, -y). With a 1080x1920 size and 0 padding, the effect
        // origin lands at (1080, 1920) and runs leftward along the bottom. Padding raises it by
        // that amount.
        return drawEdge(
            rotation = 180f,
            offset = Offset(
                x = -size.width,
                y = -size.height + verticalPadding,
            ),
            edgeEffect = edgeEffect,
            canvas = canvas,
        )
    }

    fun DrawScope.drawLeftEdge(edgeEffect: EdgeEffect, canvas: Canvas): Boolean {
        // The value is the left padding for the current layout direction, which shifts the edge
        // inward along x once the canvas is rotated.
        val verticalPadding = overscrollConfig.drawPadding.calculateLeftPadding(layoutDirection).toPx()
        // After the 270° rotation, the origin (-height, padding) lands at (padding, height), so
        // the effect runs up the left side and glows rightward.
        return drawEdge(
            rotation = 270f,
            offset = Offset(
                x = -size.height,
                y = verticalPadding,
            ),
            edgeEffect = edgeEffect,
            canvas = canvas,
        )
    }

    fun DrawScope.drawRightEdge(edgeEffect: EdgeEffect, canvas: Canvas): Boolean {
        val verticalPadding = overscrollConfig.drawPadding.calculateRightPadding(layoutDirection).toPx()
        // After the 90° rotation, the origin lands at (width - padding, 0), so the effect runs
        // down the right side. For example, a width of 1080 with 0 padding puts it at x 1080.
        return drawEdge(
            rotation = 90f,
            offset = Offset(
                x = 0f,
                y = -size.width.roundToInt() + verticalPadding,
            ),
            edgeEffect = edgeEffect,
            canvas = canvas,
        )
    }

    override fun ContentDrawScope.draw() {
        // The size is reported before the empty check, so the effect also learns about zero sizes;
        // an empty size draws only the content and skips every edge.
        overscrollEffect.updateSize(size)
        if (size.isEmpty()) {
            drawContent()
            return
        }
        drawContent()
        // read so that this draw observes the signal
        overscrollEffect.redrawSignal.value
        // EdgeEffect draws on an android.graphics.Canvas, so the Compose canvas is unwrapped here.
        val canvas = drawContext.canvas.nativeCanvas
        var reschedule = false

        with(edgeEffectWrapper) {
            if (hasLeftEffect()) {
                reschedule = drawLeftEdge(getLeftEffect(), canvas)
            }
            if (hasTopEffect()) {
                // The edge draw sits left of ||, so it always runs, and any earlier true result is
                // kept.
                reschedule = drawTopEdge(getTopEffect(), canvas) || reschedule
            }
            if (hasRightEffect()) {
                reschedule = drawRightEdge(getRightEffect(), canvas) || reschedule
            }
            if (hasBottomEffect()) {
                reschedule = drawBottomEdge(getBottomEffect(), canvas) || reschedule
            }
        }

        // One invalidation per frame is enough to keep any still-animating edge moving.
        if (reschedule) {
            overscrollEffect.invalidateOverscroll()
        }
    }

}
