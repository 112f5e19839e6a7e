package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import com.lorbetor.analytics.base.ContentViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The bundle screen's view model (the graph's bundle): the services in the user's bundle, the ones
 * that can be added (all of them or one category's), and the purchase of the value package that
 * adding more services needs.
 */
@HiltViewModel
class BundleViewModel @Inject constructor(
    private val channelsUseCase: ChannelGuideInteractor,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val leftMenuUseCase: LeftMenuUseCase,
    private val packagesUseCase: DeviceChannelsInteractor,
    private val profileUseCase: ProfileUseCase,
    private val analytics: Analytics
) : ViewModel() {

    private val shimmer = MutableLiveData<Boolean>()
    private val bundled = MutableLiveData<List<Subscription>>()
    private val addToBundle = MutableLiveData<List<Subscription>>()
    private val available = MutableLiveData<List<Subscription>>()
    private val events = MutableSharedFlow<SubscriptionUiEvent>()

    fun shimmerVisibility(): LiveData<Boolean> = shimmer

    fun bundledSubscriptions(): LiveData<List<Subscription>> = bundled

    fun addToBundleSubscriptions(): LiveData<List<Subscription>> = addToBundle

    fun availableSubscriptions(): LiveData<List<Subscription>> = available

    fun events(): SharedFlow<SubscriptionUiEvent> = events.asSharedFlow()

    init {
        refresh(forceRefresh = true)
        trackScreenOpened()
    }

    /**
     * Reloads both lists; a forced refresh shows the placeholders while it loads.
     */
    fun refresh(forceRefresh: Boolean) {
        viewModelScope.launch {
            if (forceRefresh) shimmer.value = true
            subscriptionsUseCase.getSubscriptions().onSuccess { subscriptions ->
                bundled.value = subscriptions.filter { it.subscribed }
                addToBundle.value = subscriptions.filterNot { it.subscribed }
            }
            shimmer.value = false
        }
    }

    fun selectCategory(category: ChannelCategory) {
        available.value = addToBundle.value.orEmpty().filter { category.matches(it) }
    }

    fun selectSubscription(name: String) {
        analytics.trackCustomEvent(SubscriptionSelectedEvent(name = name))
    }

    /**
     * Makes the service's package the one the guide opens with.
     */
    fun openBundle(slug: String) {
        packagesUseCase.setSelectedPackageSlug(slug)
    }

    /**
     * Adding services needs the value package: asks for its purchase with its channels' logos
     * and the user's cards.
     */
    fun onAddRequested() {
        viewModelScope.launch {
            try {
                val valuePackage = channelsUseCase.getPackages().getOrThrow()
                    .first { it.slug == HomeSource.VALUE.slug }
                val logos = channelsUseCase.loadCategoriesAndChannels(valuePackage.slug).second.map { it.logo }
                val cards = profileUseCase.fetchUserPaymentMethods().getOrDefault(emptyList())
                events.emit(SubscriptionUiEvent.ConfirmSubscriptionData(valuePackage, cards, logos))
            } catch (e: Throwable) {
                events.emit(SubscriptionUiEvent.Error())
            }
        }
    }

    private fun trackScreenOpened() {
        try {
            val screen = leftMenuUseCase.getScreen(ContentType.SUBSCRIPTIONS).getOrThrow()
            analytics.trackContentView(object : ContentViewEvent {
                override val viewName: String
                    get() = (screen as LeftMenuItem).name
            })
        } catch (e: Throwable) {
            Logger.log("Could not track screen opened. ex: $e")
        }
    }
}
