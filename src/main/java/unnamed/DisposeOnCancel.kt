/*
 * A job node that disposes its wrapped handle when cancellation is reported.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

class DisposeOnCancel(
    val handle: DisposableHandle,
) : JobNode() {
    override fun onCancellation(cause: Throwable?) {
        handle.dispose()
    }
}
