/*
 * Waits on groups of coroutines; awaitAll skips the task when empty, and joinAll joins jobs one by
 * one.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> =
    if (isEmpty()) emptyList() else DeferredListTask<T>(toTypedArray()).await()

suspend fun Collection<Job>.joinAll() = forEach { it.join() }
