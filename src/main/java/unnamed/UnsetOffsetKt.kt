package unnamed

/**
 * Int.MIN_VALUE on both axes marks an unset offset; isValid checks only equality with it.
 */
val UNSET_OFFSET = DpOffset(Int.MIN_VALUE, Int.MIN_VALUE)
val DpOffset.isValid get() = this != UNSET_OFFSET
