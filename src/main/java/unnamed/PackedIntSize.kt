package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * A [PackedIntSize] is a value class holding both a width and a height as [Int]s.
 *
 * The [width] and [height] properties expose each [Int] individually.
 *
 * @param packedValue The long storing both integers. 32 most significant bits represent the width.
 *   32 least significant bits represent the height.
 */
@Immutable
@JvmInline
value class PackedIntSize(val packedValue: Long) {

    /**
     * Both 32-bit halves of Zero are 0, so width and height both read 0.
     */
    companion object {

        /** A size with zero width and zero height. */
        val Zero: PackedIntSize = PackedIntSize(0L)
    }

    /** The width */
    inline val width: Int get() = (packedValue shr 32).toInt()

    /** The height */
    inline val height: Int get() = (packedValue and 0xFFFFFFFF).toInt()

    /**
     * Example: packedValue 0x0000000A00000014 gives width 10, height 20 and prints "10 x 20".
     */
    @Stable
    override fun toString(): String = "$width x $height"
}
