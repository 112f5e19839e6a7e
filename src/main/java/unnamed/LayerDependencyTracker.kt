package unnamed

import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterSetOf

/**
 * One layer is held in a plain field. A set is allocated only when a second one arrives.
 */
internal class LayerDependencyTracker {
    private var singleDependency: GraphicsLayer? = null
    private var singleRemoval: GraphicsLayer? = null

    // This set is only used if tracking more than a single layer
    private var dependencies: MutableScatterSet<GraphicsLayer>? = null
    // This set is only used if tracking more than a single removal
    private var removals: MutableScatterSet<GraphicsLayer>? = null

    private var tracking: Boolean = false

    /**
     * Adds the passed in GraphicsLayer as a dependency of the current scope. Returns false if
     * the layer was among the tracked removals (and drops it from them), true otherwise.
     *
     * @param graphicsLayer dependent layer in the current scope.
     */
    fun addDependency(graphicsLayer: GraphicsLayer): Boolean {
        // Adds are rejected outside a tracking pass.
        if (!tracking) {
            failWithMessage("Only add dependencies during a tracking")
        }

        // Once the set exists it stays in use. Adding the same layer twice while only the single
        // slot is filled gives a one-entry set.
        if (dependencies != null) {
            dependencies!! += graphicsLayer
        } else if (singleDependency != null) {
            val dependencies = mutableScatterSetOf<GraphicsLayer>()
            dependencies += singleDependency!!
            dependencies += graphicsLayer
            this.dependencies = dependencies
            singleDependency = null
        } else {
            singleDependency = graphicsLayer
        }

        // A layer added again in this pass stops being a removal and returns false. The single
        // slot compares by identity.
        if (removals != null) {
            return removals!!.remove(graphicsLayer).not()
        } else if (singleRemoval === graphicsLayer) {
            singleRemoval = null
            return false
        }
        return true
    }
}
