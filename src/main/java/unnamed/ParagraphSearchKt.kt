package unnamed

import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange

internal inline fun forEachParagraphInRange(
    paragraphInfoList: List<ParagraphInfo>,
    range: TextRange,
    crossinline action: (ParagraphInfo) -> Unit
) {
    // Starts at the paragraph holding range.min; the list must be sorted by startIndex.
    val found = paragraphInfoList.findParagraphByIndex(range.min)
    val size = paragraphInfoList.size
    
    var i = found
    while (i < size) {
        val paragraph = paragraphInfoList[i]
        // range.max is exclusive; once a paragraph starts there, later ones start even further on.
        if (paragraph.startIndex >= range.max) {
            break
        }
        // Empty paragraphs are skipped
        if (paragraph.startIndex != paragraph.endIndex) {
            action(paragraph)
        }
        i++
    }
}

/**
 * Finds the index of paragraph in this list whose range overlaps with the given index.
 */
internal fun List<ParagraphInfo>.findParagraphByIndex(i: Int): Int {
    var low = 0
    var high = size - 1
    
    while (low <= high) {
        // ushr keeps the midpoint non-negative even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val p = this[mid]
        
        // Ranges are half-open: endIndex itself belongs to the next paragraph.
        val comparison = when {
            p.startIndex > i -> 1
            p.endIndex <= i -> -1
            else -> 0
        }
        
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    
    // Not found gives -(insertion point + 1), always negative; an empty list gives -1.
    return -(low + 1)
}

/**
 * Finds the index of paragraph in this list whose range overlaps with the given line index.
 */
internal fun List<ParagraphInfo>.findParagraphByLineIndex(lineIndex: Int): Int {
    var low = 0
    var high = size - 1
    
    while (low <= high) {
        val mid = (low + high) ushr 1
        val p = this[mid]
        
        val comparison = when {
            // Line ranges are half-open too: endLineIndex belongs to the next paragraph.
            p.startLineIndex > lineIndex -> 1
            p.endLineIndex <= lineIndex -> -1
            else -> 0
        }
        
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    
    return -(low + 1)
}

/**
 * Finds the index of paragraph in this list whose range overlaps with the given Y coordinate.
 */
internal fun List<ParagraphInfo>.findParagraphByY(y: Float): Int {
    // Positions above the first top clamp to the first paragraph and positions past the last
    // bottom clamp to the last paragraph.
    if (y <= 0) return 0
    
    // last() throws on an empty list, so a positive y needs at least one paragraph.
    val lastParagraph = last()
    if (y >= lastParagraph.bottom) {
        return lastIndex
    }
    
    var low = 0
    var high = size - 1
    
    while (low <= high) {
        val mid = (low + high) ushr 1
        val p = this[mid]
        
        val comparison = when {
            p.top > y -> 1
            p.bottom <= y -> -1
            else -> 0
        }
        
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    
    return -(low + 1)
}
