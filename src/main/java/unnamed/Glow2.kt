package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Glow described by its color and elevation.
 */
@Immutable
class Glow2(
    /**
     * The color of the glow.
     */
    val elevationColor: Color2,
    /**
     * The elevation of the glow.
     * @see androidx.compose.ui.unit.Dp
     */
    val elevation: Dp
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // An exact class match is required, so an instance of a subclass never equals a Glow2.
        if (other == null || other::class != Glow2::class) return false

        other as Glow2

        if (elevationColor != other.elevationColor) return false
        if (elevation != other.elevation) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal glows always hash equally.
        return elevationColor.hashCode() * 31 + elevation.hashCode()
    }

    /**
     * The output labels the type Glow rather than Glow2.
     */
    override fun toString(): String {
        return "Glow(elevationColor=$elevationColor, elevation=$elevation)"
    }

    companion object {
        /**
         * Default configuration for a [Glow2].
         */
        val Default = Glow2(
            elevationColor = Color2.Unspecified,
            elevation = 0.dp
        )
    }
}
