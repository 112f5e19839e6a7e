/*
 * Routes a string value to the callback of the handler registered under an id; unknown ids are
 * ignored.
 */
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi

@ExperimentalComposeUiApi
class ListenerRegistry {

    val listeners: MutableMap<Int, InputHandler> = mutableMapOf()

    fun dispatch(id: Int, value: String) =
        listeners[id]?.onValue?.invoke(value)

}
