package unnamed

import java.util.concurrent.Future

import kotlinx.coroutines.DisposableHandle

/**
 * Wrapper that presents [Future] as [DisposableHandle].
 *
 * @param future to wrap.
 */
class DisposableFutureHandle(private val future: Future<*>) : DisposableHandle {
    override fun dispose() {
        // Passing false lets a task that is already running finish without interrupting its
        // thread.
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
