package unnamed

import kotlin.math.ceil
import kotlin.math.floor

// Rounds away from zero: ceil for non-negative values, floor for negative ones.
fun Float.roundAwayFromZero(): Float = if (this >= 0f) ceil(this) else floor(this)

/**
 * 2.3f becomes 3, then -3. -2.3f becomes -3, then 3.
 */
fun roundToNegativeInt(offset: Float): Int = offset.roundAwayFromZero().toInt() * -1
