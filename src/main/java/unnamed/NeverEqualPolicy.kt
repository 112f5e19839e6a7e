package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

/**
 * A mutation policy that never treats two values as equivalent, so every write counts as a change.
 */
internal object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    /**
     * Writing the same value again still counts as a change.
     */
    override fun equivalent(a: Any?, b: Any?) = false
    override fun toString() = "NeverEqualPolicy"
}
