package unnamed

import androidx.compose.runtime.p
import androidx.compose.runtime.q

/**
 * Int.MIN_VALUE in location marks an unknown location; any other value counts as known, including
 * negatives.
 */
internal class SlotLocation(loc: Int) {
    var location: Int = loc

    /**
     * Does the slot have a known location.
     */
    fun hasLocation(): Boolean = location != Int.MIN_VALUE

    /**
     * Get the index of this location in the given set of slots.
     */
    fun indexIn(slots: p): Int = slots.b(this)

    /**
     * Get the index of this in [writer].
     */
    fun indexInWriter(writer: q): Int = writer.F(this)

    override fun toString(): String = super.toString() + "{ location = $location }"
}
