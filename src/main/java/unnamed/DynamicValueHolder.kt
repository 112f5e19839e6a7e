/*
 * Lets Compose read a composition local from a MutableState, so readers get the state's current
 * value rather than one fixed when it was provided.
 */
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ValueHolder

// Reads the composition local's value from a MutableState.
data class DynamicValueHolder<T>(
    val state: MutableState<T>,
) : ValueHolder<T> {
    /**
     * Hands over the state object itself, not its current value.
     */
    override fun toProvided(local: CompositionLocal<T>): ProvidedValue<T> =
        ProvidedValue(local, null, false, null, state, null, true)

    /**
     * Ignores the map and reads the state directly.
     */
    override fun readValue(map: PersistentCompositionLocalMap): T = state.value
}
