/*
 * Builds and combines offsets held in Longs: intOffset packs x into the high 32 bits and y into
 * the low 32, while rounding and arithmetic read float coordinates through Offset.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
fun intOffset(x: Int, y: Int): Long {
    // Masking y stops a negative y such as -1 from filling x's bits through sign extension.
    val packed = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    return IntOffsetSpace.create(packed)
}

@Stable
fun Long.roundToIntOffset(): Long {
    val x = Offset.getX(this)
    val y = Offset.getY(this)
    return intOffset(Math.round(x), Math.round(y))
}

@Stable
operator fun Long.plus(offset: Long): Long {
    val x = Offset.getX(this) + IntOffsetSpace.getX(offset)
    val y = Offset.getY(this) + IntOffsetSpace.getY(offset)
    return OffsetFactory.create(x, y)
}

@Stable
operator fun Long.minus(offset: Long): Long {
    val x = Offset.getX(this) - IntOffsetSpace.getX(offset)
    val y = Offset.getY(this) - IntOffsetSpace.getY(offset)
    return OffsetFactory.create(x, y)
}
