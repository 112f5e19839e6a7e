/*
 * Adapts an existing flow to the channel-flow operator base. Collecting it passes each element of
 * the source straight to the collector, and create builds a new wrapper around the same source
 * with the given context, capacity and overflow policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowWrapper<T>(flow: Flow<T>, context: CoroutineContext = EmptyCoroutineContext, capacity: Int = -3, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) : FlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        return FlowWrapper<T>(flow, context, capacity, onBufferOverflow)
    }

    override fun flowSource(): Flow<T> {
        return flow
    }

    /**
     * Collects the source directly in the calling coroutine, with no buffering step in this
     * method.
     */
    override suspend fun collectTo(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
