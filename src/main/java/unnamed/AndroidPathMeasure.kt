/*
 * Adapts Android's platform PathMeasure to the Compose PathMeasure interface by delegating length,
 * position, tangent and segment queries to the wrapped instance. Position and tangent queries
 * share two buffers that are allocated once and filled by one getPosTan call. Only AndroidPath
 * arguments can be passed in, because their platform path is what the wrapped measure reads.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path

internal class AndroidPathMeasure (
    val internalPathMeasure: android.graphics.PathMeasure
) : androidx.compose.ui.graphics.PathMeasure {

    /**
     * Output buffer for the x and y position from getPosTan. It is created on the first query and
     * reused afterwards.
     */
    private var positions: FloatArray? = null
    /**
     * Output buffer for the tangent's x and y, handled the same way as positions.
     */
    private var tangents: FloatArray? = null

    override val length: Float
        get() = internalPathMeasure.length

    /**
     * Both buffers are allocated because getPosTan is given both arrays, even though only the
     * position is returned. If getPosTan returns false, the result is Offset.Unspecified.
     */
    override fun getPosition(distance: Float): Offset {
        if (positions == null) {
            positions = FloatArray(2)
        }
        if (tangents == null) {
            tangents = FloatArray(2)
        }

        return if (internalPathMeasure.getPosTan(distance, positions, tangents)) {
            Offset(positions!![0], positions!![1])
        } else {
            Offset.Unspecified
        }
    }

    /**
     * Same call as getPosTan in getPosition, but this returns the tangent pair instead.
     */
    override fun getTangent(distance: Float): Offset {
        if (positions == null) {
            positions = FloatArray(2)
        }
        if (tangents == null) {
            tangents = FloatArray(2)
        }

        return if (internalPathMeasure.getPosTan(distance, positions, tangents)) {
            Offset(tangents!![0], tangents!![1])
        } else {
            Offset.Unspecified
        }
    }

    override fun getSegment(
        startDistance: Float,
        stopDistance: Float,
        destination: Path,
        startWithMoveTo: Boolean
    ): Boolean {
        // A destination that is not an AndroidPath throws, because there is no platform path to
        // append the segment to.
        if (destination !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }

        val pathSegment = destination.internalPath

        return internalPathMeasure.getSegment(
            startDistance,
            stopDistance,
            pathSegment, startWithMoveTo
        )
    }

    /**
     * A null path is passed through as null to the wrapped measure. A non-null path that is not an
     * AndroidPath throws.
     */
    override fun setPath(path: Path?, forceClosed: Boolean) {
        var androidPath: android.graphics.Path? = null
        if (path != null) {
            if (path !is AndroidPath) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            androidPath = path.internalPath
        }

        internalPathMeasure.setPath(androidPath, forceClosed)
    }
}
