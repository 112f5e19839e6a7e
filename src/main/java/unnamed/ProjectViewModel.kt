/*
 * Loads a project's privacy data through PrivacyUseCase and exposes it, along with a loading flag,
 * as LiveData. It also sends screen-view events to analytics. loadProject sets loading to true,
 * runs the fetch in viewModelScope, publishes the value on success and clears loading in either
 * case.
 */
package unnamed

import com.lorbetor.analytics.Analytics
import com.lorbetor.analytics.base.ContentViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProjectViewModel @Inject constructor(
    private val useCase: PrivacyUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    private val loadingState = MutableLiveValue<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingState

    private val projectState = MutableLiveValue<Privacy>()
    val projectLiveData: LiveData<Privacy> = projectState

    fun loadProject(projectId: String) {
        viewModelScope.launch {
            loadingState.setValue(true)

            val result = useCase.fetchPrivacy(projectId)
            // On failure the previous project value stays and the error is not exposed; only the
            // loading flag returns to false.
            if (result.isSuccess) {
                projectState.setValue(result.getOrThrow())
                loadingState.setValue(false)
            } else {
                loadingState.setValue(false)
            }
        }
    }

    fun trackScreenOpened(name: String) {
        // Any Throwable from analytics is logged and swallowed, so a tracking failure does not
        // reach the caller.
        try {
            analytics.trackContentView(ScreenViewEvent(name))
        } catch (ex: Throwable) {
            Logger.error("Error tracking screen opened. ex: $ex")
        }
    }

    class ScreenViewEvent(override val viewName: String) : ContentViewEvent

}
