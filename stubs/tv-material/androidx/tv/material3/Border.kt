// Stand-in for androidx.tv:tv-material (androidx.tv.material3), which no registry here serves.
// Only the members the app calls; built on Compose foundation and material3.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A border drawn around a surface; [shape] null means the surface's own shape. */
@Immutable
class Border(
    val border: BorderStroke,
    val inset: Dp = 0.dp,
    val shape: Shape? = null,
) {
    override fun equals(other: Any?): Boolean =
        other is Border && border == other.border && inset == other.inset && shape == other.shape

    override fun hashCode(): Int = (border.hashCode() * 31 + inset.hashCode()) * 31 + shape.hashCode()

    override fun toString(): String = "Border(border=$border, inset=$inset, shape=$shape)"

    companion object {
        /** No border. */
        val None = Border(BorderStroke(0.dp, Color.Transparent))
    }
}

/** A glow drawn under a surface as a coloured shadow. */
@Immutable
class Glow(val elevationColor: Color, val elevation: Dp) {
    override fun equals(other: Any?): Boolean =
        other is Glow && elevationColor == other.elevationColor && elevation == other.elevation

    override fun hashCode(): Int = elevationColor.hashCode() * 31 + elevation.hashCode()

    override fun toString(): String = "Glow(elevationColor=$elevationColor, elevation=$elevation)"

    companion object {
        /** No glow. */
        val None = Glow(Color.Transparent, 0.dp)
    }
}
