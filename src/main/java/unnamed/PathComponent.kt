/*
 * Draws one vector path with optional fill and stroke brushes and trim fractions, rebuilding only
 * what has changed. Each setter stores its value, marks the path, stroke or trim as dirty where
 * that matters, and calls invokeCallback. On draw, the node rebuilds sourcePath from pathData, or
 * only reapplies trimming, and then paints renderPath. renderPath is the same object as sourcePath
 * unless a trim is active. In that case it is a separate path that holds only the trimmed
 * segments. The Stroke style is cached and recreated only after a stroke property changes.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.LazyThreadSafetyMode

internal class PathComponent : DrawNode() {
    var fill: Brush? = null
        set(value) {
            field = value
            invokeCallback()
        }
    var fillAlpha: Float = 1f
        set(value) {
            field = value
            invokeCallback()
        }
    var name: String = ""
        set(value) {
            field = value
            invokeCallback()
        }
    var pathData: List<PathNode> = emptyPathNodes()
        set(value) {
            field = value
            pathDirty = true
            invokeCallback()
        }
    var fillType: PathFillType = defaultFillType()
        set(value) {
            field = value
            // The fill type is pushed straight onto renderPath, which is sourcePath itself when no
            // trim is active; a newly created trim path copies it in applyTrim.
            renderPath.fillType = value
            invokeCallback()
        }
    var stroke: Brush? = null
        set(value) {
            field = value
            invokeCallback()
        }
    var strokeAlpha: Float = 1f
        set(value) {
            field = value
            invokeCallback()
        }
    var strokeCap: StrokeCap = defaultStrokeCap()
        set(value) {
            field = value
            strokeDirty = true
            invokeCallback()
        }
    var strokeJoin: StrokeJoin = defaultStrokeJoin()
        set(value) {
            field = value
            strokeDirty = true
            invokeCallback()
        }
    var strokeMiter: Float = 4f
        set(value) {
            field = value
            strokeDirty = true
            invokeCallback()
        }
    var strokeWidth: Float = 0f
        set(value) {
            field = value
            strokeDirty = true
            invokeCallback()
        }
    var trimPathEnd: Float = 1f
        set(value) {
            field = value
            trimDirty = true
            invokeCallback()
        }
    /**
     * This is consumed in draw only when pathDirty is not also set, because buildPath already
     * trims.
     */
    private var trimDirty: Boolean = false
    var trimPathOffset: Float = 0f
        set(value) {
            field = value
            trimDirty = true
            invokeCallback()
        }
    var trimPathStart: Float = 0f
        set(value) {
            field = value
            trimDirty = true
            invokeCallback()
        }

    private var strokeStyle: Stroke? = null

    /**
     * Both flags start as true, so the first draw builds the path and creates the stroke style.
     */
    private var pathDirty = true
    private var strokeDirty = true

    private val sourcePath = Path()
    private var renderPath = sourcePath
    /**
     * The measure is created only on the first trimmed build, with no synchronization.
     */
    private val pathMeasure by lazy(LazyThreadSafetyMode.NONE) { PathMeasure() }

    override fun DrawScope.draw() {
        if (pathDirty) {
            buildPath()
        } else if (trimDirty) {
            applyTrim()
        }
        // Both flags are cleared after either branch, since buildPath already includes trimming.
        pathDirty = false
        trimDirty = false
        fill?.let { drawPath(renderPath, it, alpha = fillAlpha) }
        stroke?.let {
            val stroke = strokeStyle
            // A new Stroke is built when any width, miter, cap or join change flagged it, or when
            // none is cached yet.
            val style = if (strokeDirty || stroke == null) {
                Stroke(
                    width = strokeWidth,
                    miter = strokeMiter,
                    cap = strokeCap,
                    join = strokeJoin,
                ).also {
                    strokeStyle = it
                    strokeDirty = false
                }
            } else stroke
            drawPath(renderPath, it, alpha = strokeAlpha, style = style)
        }
    }

    override fun toString(): String {
        // This describes the untrimmed source path, not what is drawn.
        return sourcePath.toString()
    }

    private fun buildPath() {
        pathData.toPath(sourcePath)
        applyTrim()
    }

    private fun applyTrim() {
        if (trimPathStart != 0f || trimPathEnd != 1f) {
            if (renderPath == sourcePath) { // separate render path so the source path stays intact
                renderPath = Path()
                renderPath.fillType = fillType
            } else { // reuse the render path, keeping its fill type
                val fillType = renderPath.fillType
                renderPath.rewind()
                renderPath.fillType = fillType
            }
            pathMeasure.setPath(sourcePath, false)
            val len = pathMeasure.length
            // Fractions wrap modulo 1. For example, start 0.5, end 1 and offset 0.25 give start
            // 0.75·len and end 0.25·len, so the two-segment branch draws 0.75·len to len and then
            // 0 to 0.25·len.
            val start = ((trimPathStart + trimPathOffset) % 1f) * len
            val end = ((trimPathEnd + trimPathOffset) % 1f) * len
            if (start > end) {
                // Passing true starts each segment with its own move, so the wrapped pieces are
                // not joined by a line.
                pathMeasure.getSegment(start, len, renderPath, true)
                pathMeasure.getSegment(0f, end, renderPath, true)
            } else {
                pathMeasure.getSegment(start, end, renderPath, true)
            }
        } else {
            // With no trim, drawing reuses the source path directly and the separate render path
            // is dropped.
            renderPath = sourcePath
        }
    }
}
