/*
 * Keeps a mutable copy of a graphics layer's scale, translation, rotation, camera distance and
 * transform origin. readFrom captures these nine values from a GraphicsLayerScope, isSameAs
 * compares two copies field by field, and copyFrom makes one copy equal another.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerState {
    var scaleX: Float = 1.0f
    var scaleY: Float = 1.0f
    var translationX: Float = 0.0f
    var translationY: Float = 0.0f
    var rotationX: Float = 0.0f
    var rotationY: Float = 0.0f
    var rotationZ: Float = 0.0f

    /**
     * Starts at the same default camera distance that Compose graphics layers use.
     */
    var cameraDistance: Float = 8.0f
    var transformOrigin: TransformOrigin = TransformOrigin.Center

    /**
     * Floats are compared with IEEE equality, so a NaN field never matches and the result is false
     * even against itself.
     */
    fun isSameAs(other: GraphicsLayerState): Boolean {
        return scaleX == other.scaleX &&
                scaleY == other.scaleY &&
                translationX == other.translationX &&
                translationY == other.translationY &&
                rotationX == other.rotationX &&
                rotationY == other.rotationY &&
                rotationZ == other.rotationZ &&
                cameraDistance == other.cameraDistance &&
                transformOrigin == other.transformOrigin
    }

    fun copyFrom(other: GraphicsLayerState) {
        scaleX = other.scaleX
        scaleY = other.scaleY
        translationX = other.translationX
        translationY = other.translationY
        rotationX = other.rotationX
        rotationY = other.rotationY
        rotationZ = other.rotationZ
        cameraDistance = other.cameraDistance
        transformOrigin = other.transformOrigin
    }

    /**
     * Only these nine properties are read; alpha, shadow, clip and other scope values are not
     * kept.
     */
    fun readFrom(scope: GraphicsLayerScope) {
        scaleX = scope.scaleX
        scaleY = scope.scaleY
        translationX = scope.translationX
        translationY = scope.translationY
        rotationX = scope.rotationX
        rotationY = scope.rotationY
        rotationZ = scope.rotationZ
        cameraDistance = scope.cameraDistance
        transformOrigin = scope.transformOrigin
    }
}
