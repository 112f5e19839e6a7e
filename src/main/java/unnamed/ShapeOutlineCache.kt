package unnamed

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density

/**
 * Recomputes the outline only when one of the four inputs no longer equals the stored one.
 */
class ShapeOutlineCache(
    shape: Shape,
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density,
) {
    private var shape: Shape
    private var size: Size
    private var layoutDirection: LayoutDirection
    private var density: Density
    /**
     * Stays null until the first getOutline or updateOutline call.
     */
    private var rectOutlineContent: Outline? = null

    init {
        this.shape = shape
        this.size = size
        this.layoutDirection = layoutDirection
        this.density = density
    }

    fun updateOutline() {
        rectOutlineContent = shape.createOutline(size, layoutDirection, density)
    }

    /**
     * Returns the [Outline] for the given inputs, creating it again only when none is cached
     * or the cached one is stale.
     */
    fun getOutline(shape: Shape, size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The first call always builds, even when the inputs match the constructor's.
        if (rectOutlineContent == null || isStale(shape, size, layoutDirection, density)) {
            // Store first, because updateOutline reads the stored fields, not these arguments.
            store(shape, size, layoutDirection, density)
            updateOutline()
        }
        return rectOutlineContent!!
    }

    /**
     * Returns `true` if the cache is stale and needs to be updated due to its inputs being
     * outdated. `false` if this can still be cached.
     */
    fun isStale(
        shape: Shape, size: Size, layoutDirection: LayoutDirection, density: Density
    ): Boolean {
        // This uses equals, so a Shape without value equality is stale on every new instance.
        return shape != this.shape || size != this.size ||
                layoutDirection != this.layoutDirection || density != this.density
    }

    /**
     * Store the inputs into their respective updatables values.
     */
    fun store(
        shape: Shape, size: Size, layoutDirection: LayoutDirection, density: Density
    ) {
        this.shape = shape
        this.size = size
        this.layoutDirection = layoutDirection
        this.density = density
    }
}
