/*
 * Packs two floats into one Long, with the first float's raw bits in the high 32 bits and the
 * second's in the low 32, then wraps the result as an offset or a size.
 */
package unnamed

import androidx.compose.runtime.Stable

object PackedValues
{
    @Stable
    fun packOffset(x: Float, y: Float): Long { var packed: Long = 0x0L; packed = packed or x.toRawBits().toLong(); return PackedOffset.pack(packed shl 32 or (y.toRawBits().toLong() and 0xFFFFFFFFL)) }

    @Stable
    fun packSize(width: Float, height: Float): Long { var packed: Long = 0x0L; packed = packed or width.toRawBits().toLong(); return androidx.compose.ui.unit.b.c(packed shl 32 or (height.toRawBits().toLong() and 0xFFFFFFFFL)) }
}
