/*
 * Loads two content lists for a subscription and toggles that subscription, publishing results
 * through LiveData. loadSubscriptionLists runs both fetches at once and publishes the lists, the
 * selection and the loading flag. applySelectedSubscription reads the selection set there, so it
 * does nothing until a load has succeeded. A thrown error ends loading and emits done.
 */
package unnamed

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val subscriptionsUseCase: SubscriptionsUseCase
) : BaseViewModel() {
    private val doneSignal = MutableLiveValue<Unit>()
    val done: LiveData<Unit> = doneSignal
    private val itemsSource = MutableLiveValue<Pair<List<ContentItem>, List<ContentItem>>>()
    val items: LiveData<Pair<List<ContentItem>, List<ContentItem>>> = itemsSource
    /**
     * Starts true, so observers see a loading state before the first load finishes.
     */
    private val loadingSource = MutableLiveValue(true)
    val loading: LiveData<Boolean> = loadingSource
    private val selectedSource = MutableLiveValue<Subscription>()
    val selected: LiveData<Subscription> = selectedSource


    fun loadSubscriptionLists(slug: String, subs: Subscription) {
        viewModelCoroutineScope.launch {
            try {
                // Both lists are requested concurrently; a failed request yields an empty list.
                val itemsDeferred = async {
                    subscriptionsUseCase.fetchMovies(subs.networkSlug, 9).getOrDefault(Pair(emptyList<ContentItem>(), false)).first
                }
                val viewMoreDeferred = async {
                    subscriptionsUseCase.fetchTvShows(subs.networkSlug, 9).getOrDefault(Pair(emptyList<ContentItem>(), false)).first
                }

                // Each list ends with one extra marker item, so three fetched items give a list of
                // four, and an empty result still holds the marker.
                val subscriptionItems = itemsDeferred.await() + ContentItem(viewMoreType = "view_more")
                val viewMore = viewMoreDeferred.await() + ContentItem(viewMoreType = "view_more")
                // The lists are published before the selection, so observers of items may briefly
                // see the previous selection.
                itemsSource.value = Pair(subscriptionItems, viewMore)
                selectedSource.value = subs
                loadingSource.value = false
            } catch (t: Throwable) {
                loadingSource.value = false
                doneSignal.value = Unit
            }
        }
    }

    fun applySelectedSubscription(onSuccess: () -> Unit) {
        viewModelCoroutineScope.launch {
            // This returns before loading is set to true, so a call with no selection leaves the
            // loading flag as it was.
            val slug = selected.value?.slug ?: return@launch
            loadingSource.value = true
            try {
                // A null subscribed flag counts as not subscribed, so the toggle subscribes.
                // A failed call throws here, so the catch below reports it and onSuccess doesn't run.
                if (selected.value?.subscribed != true) {
                    subscriptionsUseCase.subscribe(slug).getOrThrow()
                } else {
                    subscriptionsUseCase.unsubscribe(slug).getOrThrow()
                }
                val newSub = subscriptionsUseCase.getSubscriptions().getOrDefault(emptyList())
                // State is re-read after the toggle; if the refetch fails or lacks this slug, the
                // selection becomes Subscription.DEFAULT.
                selectedSource.value = newSub.find { it.slug == slug } ?: Subscription.DEFAULT
                loadingSource.value = false
                onSuccess()
            } catch (t: Throwable) {
                // The selection stays at its pre-toggle value, since it is only replaced after a
                // successful toggle.
                doneSignal.value = Unit
                loadingSource.value = false
            }
        }
    }

    companion object
}
