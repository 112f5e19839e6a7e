package unnamed

/**
 * Either holds a [StateSnapshot] or holds none.
 */
sealed class SnapshotState {
    /**
     * Holds no snapshot.
     */
    object Idle : SnapshotState()

    /**
     * Holds [snapshot].
     */
    class Active(val snapshot: StateSnapshot) : SnapshotState()
}
