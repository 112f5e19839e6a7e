package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * min merging operation.
 */
internal val minOperation: IntMergingSpec = IntMergingSpec(::min)

/**
 * max merging operation.
 */
internal val maxOperation: IntMergingSpec = IntMergingSpec(::max)

/**
 * Apply the underlying merging operation of [this] on [position1] and [position2].
 */
internal fun MergingSpec.applyOperation(position1: Int, position2: Int): Int = operation(position1, position2)
