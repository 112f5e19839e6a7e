/*
 * Four states of a channel load; only Success carries the loaded channels.
 */
package unnamed

sealed class LoadState {
	data object NotStarted : LoadState()

	data object InProgress : LoadState()

	data object Failure : LoadState()

	data class Success(val channels: List<Channel>) : LoadState()
}
