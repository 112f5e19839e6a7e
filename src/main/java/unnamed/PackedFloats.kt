package unnamed

/**
 * A value class which stores two packed floating point values in a single Long.
 *
 * @property packedValue The underlying packed floats.
 */
@JvmInline
internal value class PackedFloats internal constructor(val packedValue: Long) {

    /**
     * Packs [first] into the high and [second] into the low 32 bits.
     */
    constructor(first: Float, second: Float) : this(
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
    )
}
