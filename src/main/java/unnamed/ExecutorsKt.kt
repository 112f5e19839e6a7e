package unnamed

import java.util.concurrent.Executor

/**
 * Returns the dispatcher wrapped by an [ExecutorDispatcher],
 * or a new dispatcher running on this [Executor].
 */
@JvmName("from")
public fun Executor.asDispatcher(): kotlinx.coroutines.d =
    (this as? ExecutorDispatcher)?.dispatcher ?: kotlinx.coroutines.m(this)
