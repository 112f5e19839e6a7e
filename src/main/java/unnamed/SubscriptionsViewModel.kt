/*
 * Fetches subscriptions as soon as it is created, sorts them by subscribed in descending order,
 * and publishes them alongside a loading flag. It also sends screen-open and selection events to
 * analytics.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionsViewModel @Inject constructor(
  private val subscriptionsUseCase: SubscriptionsUseCase,
  private val leftMenuUseCase: LeftMenuUseCase,
  private val analytics: Analytics
) : BaseViewModel() {
  private val mutableLoading = MutableLiveValue<Boolean>()
  val loading: LiveData<Boolean> = mutableLoading
  private val mutableSubscriptions: MutableLiveValue<List<Subscription>> =
    MutableLiveValue<List<Subscription>>()
  val subscriptions: MutableLiveValue<List<Subscription>> = mutableSubscriptions

  init {
    loadSubscriptions()
  }

  /**
   * Sets loading to true before the coroutine starts. Every outcome of getSubscriptions then sets
   * it back to false.
   */
  fun loadSubscriptions() {
    mutableLoading.value = true
    val coroutineScope = viewModelScope

    coroutineScope.launch {
      val result = subscriptionsUseCase.getSubscriptions()
      result.onSuccess { result ->
        mutableSubscriptions.value = result.sortedWith(ReverseValueComparator())
        mutableLoading.value = false
      }
      // On failure only the flag is cleared, so the previously published list stays in place.
      result.exceptionOrNull()?.apply {
        mutableLoading.value = false
      }
    }
  }

  fun trackScreenOpened() {
    try {
      // getOrThrow turns a failed lookup into an exception. The catch below logs it, so a tracking
      // error never reaches the caller.
      val leftMenuItem = leftMenuUseCase.getScreen(ContentType.SUBSCRIPTIONS).getOrThrow()
      analytics.trackContentView(ScreenViewEvent(leftMenuItem as LeftMenuItem))
    } catch (e: Throwable) {
      Logger.log("Error tracking screen opened. ex: ${e}")
    }
  }

  fun trackEvent(name: String) {
    analytics.trackCustomEvent(SubscriptionSelectedEvent(name))
  }
}
