/*
 * Implements Deferred on a coroutine base class. Each result accessor forwards to a base method
 * and casts its untyped result to T.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.SelectClause1

open class DeferredImpl<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : kotlinx.coroutines.a_2<T>(parentContext, true, active), Deferred<T> {
    /**
     * These casts are unchecked, so a wrong type only fails where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = w() as T
    @Suppress("UNCHECKED_CAST")
    override val onAwait: SelectClause1<T> get() = A() as SelectClause1<T>
    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = i() as T
}
