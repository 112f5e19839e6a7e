/*
 * Uses Int.MIN_VALUE on both axes as the unset IntOffset.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset

val UNSET_OFFSET = IntOffset(Int.MIN_VALUE, Int.MIN_VALUE)
/**
 * The check is false only for that exact value; an offset with just one Int.MIN_VALUE coordinate
 * still counts as valid.
 */
val IntOffset.isValid get() = this != UNSET_OFFSET
