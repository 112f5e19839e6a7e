/*
 * Wraps a Compose MutableState that holds Unit, so callers can read it inside a snapshot-observing
 * scope and write Unit back to it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

@JvmInline
value class UnitState(
    private val state: MutableState<Unit> =
        mutableStateOf(
            Unit,
            structuralEqualityPolicy(),
        ),
) {
    /**
     * The value is read only so that the current observing scope records this state.
     */
    fun readState() {
        state.value
    }

    fun resetState() {
        state.value = Unit
    }
}
