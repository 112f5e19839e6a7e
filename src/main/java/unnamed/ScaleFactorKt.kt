/*
 * Computes width, height, smaller and larger ratios of a destination size to a source size; each
 * calc function returns its counterpart's value unchanged.
 */
package unnamed

// Sizes are passed in their packed long form.
fun widthScale(srcSize: Long, dstSize: Long): Float {
    // The Float result means floating division, so a zero source dimension gives Infinity or NaN
    // instead of throwing.
    return ce5.g(dstSize) / ce5.g(srcSize)
}

fun heightScale(srcSize: Long, dstSize: Long): Float {
    return ce5.i(dstSize) / ce5.i(srcSize)
}

/**
 * If widthScale gives 0.5 and heightScale 1.0, minScale returns 0.5 and maxScale 1.0.
 */
fun minScale(srcSize: Long, dstSize: Long): Float {
    return minOf(heightScale(srcSize, dstSize), widthScale(srcSize, dstSize))
}

fun maxScale(srcSize: Long, dstSize: Long): Float {
    return maxOf(heightScale(srcSize, dstSize), widthScale(srcSize, dstSize))
}

fun calcWidthScale(srcSize: Long, dstSize: Long): Float {
    return widthScale(srcSize, dstSize)
}

fun calcHeightScale(srcSize: Long, dstSize: Long): Float {
    return heightScale(srcSize, dstSize)
}

fun calcMinScale(srcSize: Long, dstSize: Long): Float {
    return minScale(srcSize, dstSize)
}

fun calcMaxScale(srcSize: Long, dstSize: Long): Float {
    return maxScale(srcSize, dstSize)
}
