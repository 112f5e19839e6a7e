/*
 * Draws stretch overscroll effects around composable content on API 31 and later by recording the
 * content and the active edge effects into one RenderNode, then drawing that node onto the real
 * canvas. Each draw pass asks edgeEffectWrapper which edges are animating or have a stretched
 * negation effect, sizes the node to match, draws each edge at its own rotation, and records the
 * content shifted by the edge padding. If any edge effect still needs frames, overscrollEffect is
 * told to invalidate. The render node is created on first use and reused across passes.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RenderNode
import android.widget.EdgeEffect
import androidx.annotation.RequiresApi
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.roundToInt

@RequiresApi(31)
class EdgeEffectModifier(
    val overscrollEffect: OverscrollEffect,
    val edgeEffectWrapper: EdgeEffectWrapper,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectableModifier(inspectorInfo),
    DrawModifier {
    /**
     * Null until getRenderNode first runs.
     */
    @JvmField
    var renderNode: RenderNode? = null

    override fun ContentDrawScope.draw() {
        // The size is passed on before the empty check, so the overscroll effect also sees a zero
        // size; an empty area skips all effect drawing.
        overscrollEffect.updateSize(size = this.size)
        if (PackedSize.isEmpty(this.size)) {
            drawContent()
            return
        }
        // Reading the value makes this draw pass observe redraw requests
        overscrollEffect.redrawSignal().value
        val overscrollOffset = OverscrollDefaults.edgePadding().toPx()

        val androidCanvas = drawContext.canvas.nativeCanvas

        val hasHorizontalEffect = hasHorizontalEffects()
        val hasVerticalEffect = hasVerticalEffects()

        // With effects on both axes the node matches the canvas. With only vertical effects the
        // node is widened by the padding on both sides: a 1000 px canvas with 10 px padding gives
        // a 1020 px node, content recorded at x 10 and the node drawn at x -10, so the content
        // stays in place while the node spans 10 px past each side.
        if (hasHorizontalEffect && hasVerticalEffect) {
            getRenderNode()
                .setPosition(
                    0,
                    0,
                    androidCanvas.width,
                    androidCanvas.height,
                )
        } else if (hasVerticalEffect) {
            getRenderNode()
                .setPosition(
                    0,
                    0,
                    androidCanvas.width + overscrollOffset.roundToInt() * 2,
                    androidCanvas.height,
                )
        } else if (hasHorizontalEffect) {
            // With only horizontal effects the same widening applies to the height instead.
            getRenderNode()
                .setPosition(
                    0,
                    0,
                    androidCanvas.width,
                    androidCanvas.height + overscrollOffset.roundToInt() * 2,
                )
        } else {
            // With no active edges the content is drawn straight to the canvas, skipping the
            // render node.
            drawContent()
            return
        }

        val rnCanvas = getRenderNode().beginRecording()

        var invalidated = false
        // A stretched left negation effect is drawn on the right edge and then finished at once.
        if (edgeEffectWrapper.isLeftNegationStretched()) {
            val edgeEffect = edgeEffectWrapper.leftEffectNegation()
            drawRightEdge(edgeEffect, rnCanvas)
            edgeEffect.finish()
        }

        if (edgeEffectWrapper.isLeftAnimating()) {
            val edgeEffect = edgeEffectWrapper.leftEffect()
            // draw is called before the || so it runs even when invalidated is already true; its
            // result says whether this effect still needs another frame.
            invalidated =
                (drawLeftEdge(edgeEffect, rnCanvas) || invalidated)
            // While the left edge is stretched, its negation effect gets the left effect's
            // distance and 1 minus the horizontal displacement. The top, right and bottom blocks
            // below follow the same pattern; the top and right blocks pass the displacement
            // unchanged.
            if (edgeEffectWrapper.isLeftStretched()) {
                val displacementX = OffsetUtils.xOf(overscrollEffect.displacement())
                EdgeEffectPainter.onPullDistance(
                    edgeEffectWrapper.leftEffectNegation(),
                    EdgeEffectPainter.distanceOf(edgeEffect),
                    1 - displacementX,
                )
            }
        }

        if (edgeEffectWrapper.isTopNegationStretched()) {
            val edgeEffect = edgeEffectWrapper.topEffectNegation()
            drawBottomEdge(edgeEffect, rnCanvas)
            edgeEffect.finish()
        }

        if (edgeEffectWrapper.isTopAnimating()) {
            val edgeEffect = edgeEffectWrapper.topEffect()
            invalidated =
                (drawTopEdge(edgeEffect, rnCanvas) || invalidated)
            if (edgeEffectWrapper.isTopStretched()) {
                val displacementY = OffsetUtils.yOf(overscrollEffect.displacement())
                EdgeEffectPainter.onPullDistance(
                    edgeEffectWrapper.topEffectNegation(),
                    EdgeEffectPainter.distanceOf(edgeEffect),
                    displacementY,
                )
            }
        }

        if (edgeEffectWrapper.isRightNegationStretched()) {
            val edgeEffect = edgeEffectWrapper.rightEffectNegation()
            drawLeftEdge(edgeEffect, rnCanvas)
            edgeEffect.finish()
        }

        if (edgeEffectWrapper.isRightAnimating()) {
            val edgeEffect = edgeEffectWrapper.rightEffect()
            invalidated =
                (drawRightEdge(edgeEffect, rnCanvas) || invalidated)
            if (edgeEffectWrapper.isRightStretched()) {
                val displacementX = OffsetUtils.xOf(overscrollEffect.displacement())
                EdgeEffectPainter.onPullDistance(
                    edgeEffectWrapper.rightEffectNegation(),
                    EdgeEffectPainter.distanceOf(edgeEffect),
                    displacementX,
                )
            }
        }

        if (edgeEffectWrapper.isBottomNegationStretched()) {
            val edgeEffect = edgeEffectWrapper.bottomEffectNegation()
            drawTopEdge(edgeEffect, rnCanvas)
            edgeEffect.finish()
        }

        if (edgeEffectWrapper.isBottomAnimating()) {
            val edgeEffect = edgeEffectWrapper.bottomEffect()
            invalidated =
                (drawBottomEdge(edgeEffect, rnCanvas) || invalidated)
            if (edgeEffectWrapper.isBottomStretched()) {
                val displacementY = OffsetUtils.yOf(overscrollEffect.displacement())
                EdgeEffectPainter.onPullDistance(
                    edgeEffectWrapper.bottomEffectNegation(),
                    EdgeEffectPainter.distanceOf(edgeEffect),
                    1 - displacementY,
                )
            }
        }

        // One request covers all four edges, raised if any edge effect reported it still needs
        // drawing.
        if (invalidated) {
            overscrollEffect.invalidateOverscroll()
        }

        // An axis that has its own effects gets no shift; the other axis is shifted by the
        // padding, matching the extra room added to the node above.
        val requestedXOffset =
            if (hasHorizontalEffect) {
                0f
            } else {
                overscrollOffset
            }

        val requestedYOffset =
            if (hasVerticalEffect) {
                0f
            } else {
                overscrollOffset
            }

        // Record the content into the render node, shifted by the padding offset
        draw(this, layoutDirection, androidx.compose.ui.graphics.Canvas(rnCanvas), size) {
            translate(requestedXOffset, requestedYOffset) { drawContent() }
        }
        getRenderNode().endRecording()

        // The node is drawn shifted back by the same padding, so the recorded content lands in its
        // original place; save and restoreToCount keep the translation from affecting later
        // drawing.
        val restoreCount = androidCanvas.save()
        androidCanvas.translate(
            -requestedXOffset,
            -requestedYOffset,
        )
        androidCanvas.drawRenderNode(getRenderNode())
        androidCanvas.restoreToCount(restoreCount)
    }

    fun drawRightEdge(
        edgeEffect: EdgeEffect,
        canvas: Canvas,
    ): Boolean = drawEdge(rotationDegrees = 90f, edgeEffect, canvas)

    fun drawLeftEdge(
        edgeEffect: EdgeEffect,
        canvas: Canvas,
    ): Boolean = drawEdge(rotationDegrees = 270f, edgeEffect, canvas)

    fun drawTopEdge(
        edgeEffect: EdgeEffect,
        canvas: Canvas,
    ): Boolean = drawEdge(rotationDegrees = 0f, edgeEffect, canvas)

    fun drawBottomEdge(
        edgeEffect: EdgeEffect,
        canvas: Canvas,
    ): Boolean = drawEdge(rotationDegrees = 180f, edgeEffect, canvas)

    /**
     * Rotates the canvas about its origin for every edge except the top, and draws the effect in
     * that rotated frame. Returns the result of EdgeEffect.draw, which is true while the effect
     * still needs drawing.
     */
    fun drawEdge(
        rotationDegrees: Float,
        edgeEffect: EdgeEffect,
        canvas: Canvas,
    ): Boolean =
        if (rotationDegrees == 0f) {
            edgeEffect.draw(canvas)
        } else {
            val restoreCount = canvas.save()
            canvas.rotate(rotationDegrees)
            val invalidate = edgeEffect.draw(canvas)
            canvas.restoreToCount(restoreCount)
            invalidate
        }

    /**
     * True if either vertical edge is animating or has a stretched negation effect; this check and
     * hasHorizontalEffects decide how draw sizes the node.
     */
    fun hasVerticalEffects() =
        edgeEffectWrapper.isTopAnimating() ||
            edgeEffectWrapper.isTopNegationStretched() ||
            edgeEffectWrapper.isBottomAnimating() ||
            edgeEffectWrapper.isBottomNegationStretched()

    fun hasHorizontalEffects() =
        edgeEffectWrapper.isLeftAnimating() ||
            edgeEffectWrapper.isLeftNegationStretched() ||
            edgeEffectWrapper.isRightAnimating() ||
            edgeEffectWrapper.isRightNegationStretched()

    /**
     * Creates the node on the first call and stores it in renderNode, so every later call during
     * draw returns that same node.
     */
    fun getRenderNode(): RenderNode =
        renderNode ?: RenderNodes.create("AndroidEdgeEffectOverscrollEffect").also { renderNode = it }
}
