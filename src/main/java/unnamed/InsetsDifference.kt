/*
 * Each side of these insets is the included insets' value for that side minus the excluded insets'
 * value, never below zero. Equality, hashing and the text form all go through the two wrapped
 * insets, so two instances built from equal operands compare equal and hash alike.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@Stable
class InsetsDifference(
    val included: WindowInsets,
    val excluded: WindowInsets
) : WindowInsets {
    override fun getBottom(density: Density): Int {
        // For example, an included bottom of 48 and an excluded bottom of 20 give 28; an excluded
        // bottom of 60 would give -12, which is clamped to 0.
        return (included.getBottom(density) - excluded.getBottom(density))
            .coerceAtLeast(0)
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return (included.getLeft(density, layoutDirection) -
                excluded.getLeft(density, layoutDirection))
            .coerceAtLeast(0)
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return (included.getRight(density, layoutDirection) -
                excluded.getRight(density, layoutDirection))
            .coerceAtLeast(0)
    }

    override fun getTop(density: Density): Int {
        return (included.getTop(density) - excluded.getTop(density))
            .coerceAtLeast(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InsetsDifference) return false

        return other.included == included && other.excluded == excluded
    }

    override fun hashCode(): Int {
        // Swapping included and excluded usually changes the hash, which matches equals treating
        // the two roles as distinct.
        return included.hashCode() * 31 + excluded.hashCode()
    }

    override fun toString(): String {
        return "($included - $excluded)"
    }
}
