/*
 * Singleton coroutine dispatcher built on BaseDispatcher, with pool sizes and keep-alive taken
 * from SchedulerDefaults. It narrows parallelism only below the core pool size, and it refuses to
 * close.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

internal object DefaultDispatcher : BaseDispatcher(
    corePoolSize = SchedulerDefaults.corePoolSize,
    maxPoolSize = SchedulerDefaults.maxPoolSize,
    idleWorkerKeepAliveNs = SchedulerDefaults.idleWorkerKeepAliveNs,
    schedulerName = SchedulerDefaults.schedulerName
) {
    @ExperimentalCoroutinesApi
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        // A limit at or above corePoolSize adds nothing, so this dispatcher is returned unchanged.
        // A smaller limit gets a limited view.
        return if (parallelism >= SchedulerDefaults.corePoolSize) this else super.limitedParallelism(parallelism)
    }

    override fun close(): Unit = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")

    override fun toString(): String = "Dispatchers.Default"
}
