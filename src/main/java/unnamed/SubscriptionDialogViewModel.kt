/*
 * Runs subscribe, unsubscribe and package-selection requests for a subscription dialog in
 * viewModelScope and reports each outcome as a one-shot SubscriptionUiEvent on events. Each method
 * turns a failed Result into an exception with getOrThrow, so a single catch block emits the
 * matching Error type and logs it. The finally block sets loading back to false whether the call
 * succeeded or failed.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionDialogViewModel @Inject constructor(
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val packagesUseCase: DeviceChannelsInteractor,
    private val analytics: Analytics
) : BaseViewModel() {

    private val mutableLoading = MutableLiveValue(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Created without replay or buffer, so emit suspends until every current collector takes the
     * event, and events emitted while nothing collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<SubscriptionUiEvent>()
    val events: SharedFlow<SubscriptionUiEvent> = mutableEvents.asSharedFlow()

    fun playNetwork(slug: String) {
        viewModelScope.launch {
            try {
                // OnPlayNetwork is emitted only after the slug has been stored; on failure only
                // the PLAY error is sent.
                packagesUseCase.setSelectedPackageSlug(slug).getOrThrow()

                mutableEvents.emit(SubscriptionUiEvent.OnPlayNetwork)
            } catch (ex: Throwable) {
                mutableEvents.emit(SubscriptionUiEvent.Error(ErrorType.PLAY))

                Logger.log("Unexpected error occurred. ex: $ex")
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun addSubscription(slug: String, name: String) {
        viewModelScope.launch {
            try {
                subscriptionsUseCase.subscribe(slug).getOrThrow()

                mutableEvents.emit(SubscriptionUiEvent.OnSubscriptionAdded)

                // Analytics is tracked only after subscribe succeeds and its success event has
                // been delivered.
                analytics.trackCustomEvent(SubscriptionSelectedEvent(name = name))
            } catch (ex: Throwable) {
                mutableEvents.emit(SubscriptionUiEvent.Error(ErrorType.ADD_SUBSCRIPTION))

                Logger.log("Unexpected error occurred. ex: $ex")
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun removeSubscription(slug: String, name: String) {
        viewModelScope.launch {
            try {
                subscriptionsUseCase.unsubscribe(slug).getOrThrow()

                mutableEvents.emit(SubscriptionUiEvent.OnSubscriptionRemoved)

                analytics.trackCustomEvent(SubscriptionUnselectedEvent(name = name))
            } catch (ex: Throwable) {
                // Here the failure is logged before the Error event is emitted, so the log entry
                // is written even while emit is suspended waiting for collectors.
                Logger.log("Unexpected error occurred. ex: $ex")

                mutableEvents.emit(SubscriptionUiEvent.Error(ErrorType.REMOVE_SUBSCRIPTION))
            } finally {
                mutableLoading.value = false
            }
        }
    }
}
