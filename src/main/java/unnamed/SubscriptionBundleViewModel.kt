/*
 * Runs subscribe and unsubscribe requests for a favorite on the view-model scope, records
 * analytics and publishes the outcome. A successful subscribe emits true on results and a
 * successful unsubscribe emits false. Every attempt ends with loading set to false, whatever its
 * outcome.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.LiveData
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionBundleViewModel @Inject constructor(
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val analytics: Analytics
): BaseViewModel() {

    private val mutableEvents = MutableLiveValue<Unit>()
    val events: LiveData<Unit> = mutableEvents

    /**
     * Starts as true, so the loading state shows before any request finishes.
     */
    private val mutableLoading = MutableLiveValue(true)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * There is no replay, so results emitted while nothing is collecting are lost.
     */
    private val mutableResults = MutableSharedFlow<Boolean>()
    val results: SharedFlow<Boolean> = mutableResults

    fun addFavorite(slug: String, name: String) {
        viewModelCoroutineScope.launch {
            try {
                subscriptionsUseCase.subscribe(slug).onSuccess {
                    analytics.trackCustomEvent(SubscriptionSelectedEvent(name))
                    mutableResults.emit(true)
                }.onFailure {
                    mutableLoading.value = false
                }
            } catch (e: Throwable) {
                // Any error thrown by the use case is only logged, and no result is emitted.
                Logger.log("Unexpected error occurred. ex: $e")
            } finally {
                // Runs after success, failure or a caught error alike.
                mutableLoading.value = false
            }
        }
    }

    fun removeFavorite(slug: String, name: String) {
        viewModelCoroutineScope.launch {
            try {
                subscriptionsUseCase.unsubscribe(slug).onSuccess {
                    mutableLoading.value = false
                    analytics.trackCustomEvent(SubscriptionUnselectedEvent(name))
                    mutableResults.emit(false)
                }.onFailure {
                    mutableLoading.value = false
                }
            } catch (e: Throwable) {
                Logger.log("Unexpected error occurred. ex: $e")
            } finally {
                mutableLoading.value = false
            }
        }
    }

}
