/*
 * onScreenResumed sends a content-view event named "Support" to analytics; anything thrown while
 * tracking is caught by runCatching and logged instead of reaching the caller.
 */
package unnamed

import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Support screen: reports each time the screen is shown.
 */
@HiltViewModel
class DismissViewModel @Inject constructor(
    private val analytics: Analytics,
) : BaseViewModel() {

    fun onScreenResumed() {
        runCatching { analytics.trackContentView(ProjectViewModel.ScreenViewEvent("Support")) }
            .onFailure { Logger.error("Error tracking screen opened. ex: $it") }
    }
}
