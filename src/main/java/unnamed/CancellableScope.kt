package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import kotlin.coroutines.CoroutineContext

/**
 * A custom [CoroutineScope] implementation that cancels its [CoroutineContext] when closed.
 */
class CancellableScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    /**
     * Cancels the Job held in the context; if the context has no Job, close does nothing.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
