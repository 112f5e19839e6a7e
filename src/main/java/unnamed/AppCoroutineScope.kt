/*
 * Supplies a global CoroutineScope with an empty context, so coroutines launched here have no
 * parent Job and nothing cancels them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
object AppCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
