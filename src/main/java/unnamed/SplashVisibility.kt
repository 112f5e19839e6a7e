package unnamed

import com.lorbetor.uiLogic.observables.SplashVisibilityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the splash shows; it does from the start until a refresh hides it.
 */
class SplashVisibility : SplashVisibilityObserver {
    private val visibility = MutableStateFlow(true)
    override val visibilityFlow: StateFlow<Boolean> = visibility.asStateFlow()

    override suspend fun refresh(show: Boolean) {
        visibility.value = show
    }
}
