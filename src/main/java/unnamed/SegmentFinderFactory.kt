/*
 * Chooses a text segment finder by Android version: from API 29 (Q) on, one built from text and
 * paint; below that, one built from the text only.
 */
package unnamed

import android.os.Build
import android.text.TextPaint
import androidx.compose.ui.text.android.selection.SegmentFinder

internal object SegmentFinderFactory {
    fun create(text: CharSequence, textPaint: TextPaint): SegmentFinder {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PaintSegmentFinder(text, textPaint)
        } else {
            TextSegmentFinder(text)
        }
    }
}
