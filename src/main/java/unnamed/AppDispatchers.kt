/*
 * Returns the standard kotlinx coroutine dispatchers through named functions, so call sites pick a
 * dispatcher here. Each call returns the shared Dispatchers instance.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the app runs on. */
object AppDispatchers {
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun unconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}
