package unnamed

import android.text.Layout
import androidx.annotation.IntRange

/**
 * An offset on a wrap boundary belongs to two lines. With lines "ab" and "cd", offset 2 gives line
 * 0 if upstream, otherwise line 1.
 */
fun Layout.lineIndexForOffset(
    @IntRange(from = 0) offset: Int,
    upstream: Boolean
): Int {

    if (offset <= 0) return 0
    // Offsets at or past the end clamp to the last line.
    if (offset >= text.length) return lineCount - 1

    var resultLine = getLineForOffset(offset)

    val lineStart = getLineStart(resultLine)
    val lineEnd   = getLineEnd(resultLine)

    // Boundary-hit line only
    if (lineStart == offset || lineEnd == offset) {
        if (lineStart == offset) {
            // offset is at end of previous line
            if (upstream) {
                resultLine -= 1
            }
        } else {
            // offset is at start of next line
            if (!upstream) {
                resultLine += 1
            }
        }
    }

    return resultLine
}
