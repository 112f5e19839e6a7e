/*
 * Edit command holding two code-point counts around the cursor. Equality and hashing are based on
 * both counts, and applying it to a buffer throws.
 */
package unnamed

import androidx.compose.ui.text.input.EditCommand

class DeleteSurroundingCodePointsCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int
) : EditCommand {
  init {
    // Negative counts fail at construction with IllegalArgumentException. Zero is allowed.
    require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
      "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " +
      "$lengthBeforeCursor and $lengthAfterCursor respectively."
    }
  }

  // Always fails: this command cannot be applied to the buffer.
  override fun applyTo(buffer: TvEpgTablePlaceholderStability) {
    throw NullPointerException()
  }

  override fun  equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteSurroundingCodePointsCommand) return false
    return lengthBeforeCursor == other.lengthBeforeCursor &&
       lengthAfterCursor == other.lengthAfterCursor
  }

  override fun hashCode(): Int {
    var result = lengthBeforeCursor
    // Combines the counts with multiplier 31. For example, counts 2 and 3 give 31*2+3 = 65.
    result = 31 * result + lengthAfterCursor
    return result
  }

  override fun toString(): String =
    "DeleteSurroundingTextInCodePointsCommand(" +
      "lengthBeforeCursor=$lengthBeforeCursor, " +
      "lengthAfterCursor=$lengthAfterCursor)"
}
