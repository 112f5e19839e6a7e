package unnamed

import androidx.annotation.FloatRange
import androidx.compose.runtime.Immutable

/**
 * Represents the possible scales of a card.
 *
 * @constructor create an instance of [CardScale2]
 * @property scale the scale used when the card is not focused or pressed
 * @property focusedScale the scale used when the card is focused
 * @property pressedScale the scale used when the card is pressed
 */
@Immutable
class CardScale2(
    @FloatRange(from = 0.0) val scale: Float,
    @FloatRange(from = 0.0) val focusedScale: Float,
    @FloatRange(from = 0.0) val pressedScale: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so instances of other types never compare equal.
        if (other == null || CardScale2::class.java != other.javaClass) return false
        other as CardScale2
        // Float == is an IEEE comparison here, so a NaN field makes an instance unequal even to
        // itself.
        return scale == other.scale && focusedScale == other.focusedScale && pressedScale == other.pressedScale
    }

    /**
     * Combines the same three fields as equals with multiplier 31, keeping equal instances' hashes
     * equal.
     */
    override fun hashCode(): Int {
        var result = scale.hashCode()
        result = 31 * result + focusedScale.hashCode()
        result = 31 * result + pressedScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardScale(scale=$scale, focusedScale=$focusedScale, pressedScale=$pressedScale)"
    }

    companion object {
        /** Default scales, all 1.0. */
        val DEFAULT =
            CardScale2(
                scale = 1.0f,
                focusedScale = 1.0f,
                pressedScale = 1.0f,
            )
    }
}
