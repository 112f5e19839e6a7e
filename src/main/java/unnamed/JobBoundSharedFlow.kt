/*
 * Wraps a SharedFlow together with an optional Job. Every SharedFlow member is delegated to the
 * wrapped flow, and the wrapper also declares itself cancellable and fusible.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow

public class JobBoundSharedFlow<T>(private val flow: SharedFlow<T>,
                                    private val job: Job?): SharedFlow<T> by flow, CancellableFlow<T>,
    FusibleFlow<T> {
    /**
     * Collection goes straight to the wrapped flow. The Nothing return type means it ends only by
     * exception or cancellation.
     */
    override suspend fun collect(
        collector: FlowCollector<T>
    ): Nothing = flow.collect(collector)

    /**
     * Fusing is handed to FlowFactory.fuseSharedFlow, which gets this wrapper rather than the
     * inner flow.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflowMode): Flow<T> =
        FlowFactory.fuseSharedFlow(this, context, capacity, onBufferOverflow)
}
