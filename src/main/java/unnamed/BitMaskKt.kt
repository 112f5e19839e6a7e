package unnamed

@PublishedApi
internal fun mixFlags(flags: Int): Int {
    // In each 3-bit group the middle bit becomes middle OR high and the
    // high bit becomes middle AND high; all other bits are kept
    val middleBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    // Low bits and bits 30–31 pass through unchanged. For example, 0b100 becomes 0b010.
    return (flags and 0xc9249249.toInt()) or
            ((highBits shr 1) or middleBits) or
            ((middleBits shl 1) and highBits)
}

@JvmField
val LOCK = Any()
