/*
 * Chooses mainDelay: the main dispatcher only when the property is enabled and that dispatcher is
 * present and implements Delay; otherwise g.h.
 */
package unnamed

import kotlinx.coroutines.Delay
import kotlinx.coroutines.g

internal val isMainDelayEnabled: Boolean = SystemProps.booleanProperty("kotlinx.coroutines.main.delay", false)

internal val mainDelay: Delay = when {
    !isMainDelayEnabled -> g.h
    else -> CoroutineDispatchers.main().let {
        when {
            it.isMissing() || it !is Delay -> g.h
            else -> it
        }
    }
}
