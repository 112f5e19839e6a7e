/*
 * An edit command value that holds two non-negative lengths, one before the cursor and one after
 * it. Construction rejects negatives, and equality, hashing and the text form all use exactly
 * those two lengths.
 */
package unnamed

import androidx.compose.ui.text.input.EditCommand

class DeleteSurroundingTextCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int
) : EditCommand {
    init {
        // Zero is allowed for either length. A negative value makes construction throw
        // IllegalArgumentException, and the message names both values.
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be " +
                    "non-negative, were $lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    override fun applyTo(buffer: TvEpgTablePlaceholderStability) {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is DeleteSurroundingTextCommand -> false
        lengthBeforeCursor != other.lengthBeforeCursor -> false
        lengthAfterCursor != other.lengthAfterCursor -> false
        else -> true
    }

    /**
     * Combines the same two fields that equals compares, so equal commands hash equally. For
     * example, lengths 2 and 3 give 31 * 2 + 3 = 65.
     */
    override fun hashCode(): Int {
        var result = lengthBeforeCursor
        result = 31 * result + lengthAfterCursor
        return result
    }

    override fun toString(): String = "DeleteSurroundingTextCommand(" +
            "lengthBeforeCursor=$lengthBeforeCursor, " +
            "lengthAfterCursor=$lengthAfterCursor" +
            ")"
}
