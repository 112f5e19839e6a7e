package unnamed

import androidx.compose.runtime.Immutable

/**
 * Border specs for each visual state of a card.
 */
@Immutable
data class CardBorder2(
    val border: Border,
    val focusedBorder: Border,
    val pressedBorder: Border
) {
    /**
     * Prints the same fields as the generated toString, but labels them CardBorder.
     */
    override fun toString(): String =
        "CardBorder(border=$border, focusedBorder=$focusedBorder, pressedBorder=$pressedBorder)"
}
