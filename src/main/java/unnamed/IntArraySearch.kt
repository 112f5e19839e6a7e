package unnamed

/**
 * Binary search for [value] in this sorted array.
 *
 * @return index where value is found, or negative value indicating position to insert
 */
internal fun IntArray.binarySearch2(
    value: Int
): Int {
    var low = 0
    var high = size - 1

    while (low <= high) {
        // Unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val midIndex = (low + high).ushr(1)
        val mid = this[midIndex]

        low = when {
            value > mid -> midIndex + 1
            value < mid -> {
                high = midIndex - 1
                low
            }

            else -> return midIndex
        }
    }
    // E.g. 5 in [1, 3, 7] returns -3; an empty array returns -1.
    return -(low + 1)
}
