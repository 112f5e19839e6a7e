package unnamed

import androidx.compose.runtime.Stable

// Packs x into the high 32 bits and y into the low 32 bits.
@Stable
fun pack(x: Float, y: Float): Long {
    val xv = x.toRawBits().toLong()
    val yv = y.toRawBits().toLong()
    // The mask stops y's sign extension from overwriting x's bits.
    return PackedFloatPair.create(xv shl 32 or (yv and 0xFFFFFFFFL))
}
