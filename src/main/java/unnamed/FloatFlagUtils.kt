/*
 * Packs a float's bits into the high half of a Long and a boolean flag into its lowest bit.
 */
package unnamed

internal fun packFloatAndFlag(
    distance: Float,
    isInLayer: Boolean
): Long = PackedValueFactory.fromBits(
    (distance.toBits().toLong() shl Int.SIZE_BITS) or
            ((if (isInLayer) 1L else 0L) and 0xFFFFFFFF)
)

internal fun Float.toPackedFloatFlag(isInLayer: Boolean): Long = packFloatAndFlag(this, isInLayer)
