package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a downstream collector so that each emit runs it through invokeUndispatched. The context
 * is fixed, and its thread-context state is computed once at construction.
 */
class ContextPreservingCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val threadState = threadContextElements(context)
    private val collectBlock: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) {
        invokeUndispatched(context, value, threadState, collectBlock)
    }
}
