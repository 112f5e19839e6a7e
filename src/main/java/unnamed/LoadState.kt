/*
 * Names the three states of a load: not started, succeeded or failed.
 */
package unnamed

sealed class LoadState {
  data object NotStarted : LoadState()
  data object Success : LoadState()
  data object Failure : LoadState()
}
