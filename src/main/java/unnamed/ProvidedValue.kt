/*
 * Wraps one value provided to a CompositionLocal, given as a plain value, an explicit null, a
 * state or a computation.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

class ProvidedValue<T>(
    @Suppress("CanBeParameter")
    val compositionLocal: CompositionLocal<T>,
    val value: T?,
    @Suppress("CanBeParameter") private val explicitNull: Boolean,
    val mutationPolicy: SnapshotMutationPolicy<T>?,
    val state: MutableState<T>?,
    val compute: (CompositionLocalAccessorScope.() -> T)?,
    val isDynamic: Boolean,
) {
    var canOverride: Boolean = true
        private set

    val currentValue: T
        @Suppress("UNCHECKED_CAST")
        get() =
            when {
                // Tested first because a null value field alone cannot tell an explicit null from
                // an unset one.
                explicitNull -> null as T
                state != null -> state.value
                else -> value ?: error("Unexpected form of a provided value")
            }

    /**
     * Returns the same instance, so the call can be chained.
     */
    fun disableOverride() =
        apply {
            canOverride = false
        }

    /**
     * Dynamic entries never count, even when a value is present.
     */
    fun hasProvidedValue(): Boolean = (explicitNull || value != null) && !isDynamic
}
