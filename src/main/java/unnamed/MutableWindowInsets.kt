/*
 * Wraps a WindowInsets value that can be swapped at runtime, starting from zero on every side by
 * default. The current value lives in Compose snapshot state, so any composition or layout that
 * reads an edge is invalidated when setInsets stores a new one. Each of the four getters delegates
 * to whatever insets are current.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class MutableWindowInsets(
    initialInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
) : WindowInsets {
    private val insetsState = mutableStateOf(initialInsets)

    val insets: WindowInsets
        get() = insetsState.value

    /**
     * Writing the state is what triggers recomposition or relayout of every reader.
     */
    fun setInsets(insets: WindowInsets) {
        this.insetsState.value = insets
    }

    override fun getBottom(density: Density): Int {
        return insets.getBottom(density)
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return insets.getLeft(density, layoutDirection)
    }

    override fun getRight(
        density: Density,
        layoutDirection: LayoutDirection,
    ): Int {
        return insets.getRight(density, layoutDirection)
    }

    override fun getTop(density: Density): Int {
        return insets.getTop(density)
    }
}
