/*
 * Value holder for overscroll glow settings, with equality over both of its fields. Because it is
 * marked Stable, Compose can treat equal instances as unchanged.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Configuration of the overscroll glow effect: the glow color and the padding around the
 * drawn glow.
 */
@ExperimentalFoundationApi
@Stable
class OverscrollConfiguration(
    val glowColor: Color = Color(0xFF666666),
    val drawPadding: PaddingValues = PaddingValues(0.dp, 0.dp)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is check means an instance never equals
        // an object of any other class.
        if (other?.javaClass != javaClass) return false

        other as OverscrollConfiguration

        if (glowColor != other.glowColor) return false
        if (drawPadding != other.drawPadding) return false

        return true
    }

    /**
     * Combines the color's hash with the padding's using multiplier 31, matching the two fields
     * that equals checks.
     */
    override fun hashCode(): Int {
        var result = glowColor.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "OverscrollConfiguration(" +
            "glowColor=$glowColor, drawPadding=$drawPadding)"
    }
}
