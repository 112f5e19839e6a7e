/*
 * Four-way status for a load, each case a singleton object.
 */
package unnamed

sealed class LoadState3 {
    data object Failure: LoadState3()
    data object InProgress: LoadState3()
    data object NotStarted: LoadState3()
    data object Success: LoadState3()
}
