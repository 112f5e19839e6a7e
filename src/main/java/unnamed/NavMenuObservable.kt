package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the left menu's latest state for whoever collects it.
 */
class NavMenuObservable {
    private val mutableState = MutableStateFlow(MenuState.Collapsed)
    val state: StateFlow<MenuState> = mutableState.asStateFlow()

    fun publish(state: MenuState) {
        mutableState.value = state
    }
}
