package unnamed

/** Returns the start and end of the line that contains [index], packed into a Long. */
fun CharSequence.lineBounds(index: Int): Long {
    return cx5.b(findLineStart(index), findLineEnd(index))
}

/**
 * Stops just after the previous '\n', or at 0.
 */
fun CharSequence.findLineStart(fromIndex: Int): Int {
    var start = fromIndex
    while (start > 0 && this[start - 1] != '\n') {
        start--
    }

    return start
}

/**
 * Stops on the next '\n', or at length. For "ab\ncd" and index 4 this gives 5.
 */
fun CharSequence.findLineEnd(fromIndex: Int): Int {
    var end = fromIndex
    while (end < length && this[end] != '\n') {
        end++
    }

    return end
}
