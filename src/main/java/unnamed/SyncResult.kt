/*
 * Models a sync outcome as one of three singletons: success, not started or failure.
 */
package unnamed

sealed class SyncResult {
    data object Success: SyncResult()
    data object NotStarted: SyncResult()
    data object Failure: SyncResult()
}
