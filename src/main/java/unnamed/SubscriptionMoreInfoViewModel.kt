/*
 * Runs a subscribe or unsubscribe request in viewModelScope, with loading true while it is in
 * flight. On success only, it logs the matching analytics event with the service name and then
 * calls onComplete. A failed Result is dropped without a callback.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The my-subscriptions "more info" dialog's view model: subscribes to or unsubscribes from one
 * service. onComplete runs only when the service accepted the change.
 */
@HiltViewModel
class SubscriptionMoreInfoViewModel @Inject constructor(
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val analytics: Analytics
) : ViewModel() {

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    fun subscribe(slug: String, name: String, onComplete: () -> Unit) {
        viewModelScope.launch {
            mutableLoading.value = true
            subscriptionsUseCase.subscribe(slug).onSuccess {
                analytics.trackCustomEvent(SubscriptionSelectedEvent(name))
                onComplete()
            }
            // Reached after either outcome, because onSuccess returns the Result instead of
            // throwing, so the loading flag also drops after a failed request.
            mutableLoading.value = false
        }
    }

    fun unsubscribe(slug: String, name: String, onComplete: () -> Unit) {
        viewModelScope.launch {
            mutableLoading.value = true
            subscriptionsUseCase.unsubscribe(slug).onSuccess {
                analytics.trackCustomEvent(SubscriptionUnselectedEvent(name))
                onComplete()
            }
            mutableLoading.value = false
        }
    }
}
