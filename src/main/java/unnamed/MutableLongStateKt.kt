/*
 * Creates a Compose MutableLongState holding the given initial value through LongStateFactory.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.snapshots.StateFactoryMarker

@StateFactoryMarker
fun mutableLongStateOf(value: Long): MutableLongState = LongStateFactory.create(value)
