/*
 * Holds text to commit, with a cursor position, as a Compose edit command, built from either a
 * styled AnnotatedString or plain text.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditCommand

class CommitTextCommand(
    val annotatedString: androidx.compose.ui.text.AnnotatedString,
    val cursorPosition: Int,
) : EditCommand {
    /**
     * Wraps the plain text in an AnnotatedString with no styles.
     */
    constructor(text: String, newCursorPosition: Int) : this(
        annotatedString = AnnotatedString(text = text),
        cursorPosition = newCursorPosition,
    )

    val text: String
        get() = annotatedString.text

    override fun applyTo(buffer: EditingBuffer) {
        throw NullPointerException()
    }

    /**
     * Equality and the hash use only the plain text and cursor position, so two commands with the
     * same text but different styles compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val target = other as? CommitTextCommand ?: return false
        return text == target.text && cursorPosition == target.cursorPosition
    }

    override fun hashCode(): Int = 31 * text.hashCode() + cursorPosition

    override fun toString() = "CommitTextCommand(text='$text', newCursorPosition=$cursorPosition)"
}
