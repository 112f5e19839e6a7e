/*
 * Loads paged movie or TV show rows, decorates them, and exposes loading flags, the content state
 * and the subscribed channels as LiveData. reloadContent starts again from page 1: it fetches
 * subscriptions first, then the first content page. loadNextPage appends later pages to the rows
 * already shown, and only runs after a fetch has reported another page. setContentType switches
 * between movies and TV shows and reloads. The channel lookups search the last posted subscription
 * list.
 */
package unnamed

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import com.lorbetor.analytics.Analytics
import com.lorbetor.analytics.base.ContentViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import remote.manager.AppInfoProvider
import unnamed.CarouselType.ADD_SUBSCRIPTION
import unnamed.CarouselType.VIEW_MORE
import unnamed.ContentType2.MOVIES
import unnamed.ContentType2.TV_SHOW

@HiltViewModel
class ContentViewModel @Inject constructor(
    private val contentUseCase: ContentUseCase,
    private val channelsUseCase: ChannelGuideInteractor,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val packagesUseCase: DeviceChannelsInteractor,
    private val appInfoProvider: AppInfoProvider,
    private val leftMenuUseCase: LeftMenuUseCase,
    private val analytics: Analytics
) : BaseViewModel() {
    /**
     * Starts true so the screen shows loading before the first fetch; reloadContent clears it
     * after its try/catch, whether the fetch succeeded or failed.
     */
    private val loadingFlag = MutableLiveValue(true)
    val loadingFlagData: LiveData<Boolean> = loadingFlag

    private val refreshingFlag = MutableLiveValue<Boolean>()
    val refreshingFlagData: LiveData<Boolean> = refreshingFlag

    private val contentState = MutableLiveValue<ContentState>()
    val contentStateData: LiveData<ContentState> = contentState

    private val channelItems = MutableLiveValue<List<Subscription>>()
    val channelItemsData: LiveData<List<Subscription>> = channelItems


    /**
     * Starts false, so loadNextPage does nothing until a fetch has reported another page.
     */
    var hasNextPage: Boolean = false
        private set
    private val eventFlow = MutableSharedFlow<Any>()
    val events = eventFlow.asSharedFlow()


    private var contentType = MOVIES
    /**
     * Pages start at 1; reloadContent resets it, and loadNextPage increments it before fetching
     * and rolls it back on failure.
     */
    private var pageNumber = 1



    private fun reloadContent() {
        pageNumber = 1
        viewModelScope.launch {
            try {
                loadingFlag.postValue(true)
                // Only subscribed entries are kept; any failure here or in fetchContent skips
                // posting the content, though channelItems may already be posted.
                val subscriptions = subscriptionsUseCase.getSubscriptions().getOrThrow()
                    .filter { it.subscribed }
                channelItems.postValue(subscriptions)
                val (state, hasNext) = fetchContent()
                hasNextPage = hasNext
                // The "Trending" row takes over the link of the "Crackle Recommends" row
                val crackleLink = state.rows
                    .find { it.title == "Crackle Recommends" }
                    ?.link
                    ?: ""
                // Every row gets a VIEW_MORE item at its end, so a 10-item row becomes 11; the
                // Trending link becomes an empty string when no Crackle Recommends row exists.
                val stateContent = state.copy(
                    rows = state.rows.map { row ->
                        row.copy(
                            link = if (row.title == "Trending") crackleLink else row.link,
                            items = row.items + CarouselItem(carouselType = VIEW_MORE)
                        )
                    }
                )
                // When not isFos, a "Bundled" row is put first: the ADD_SUBSCRIPTION item, then
                // one item per subscription, so 3 subscriptions give 4 items.
                val contentStateNotNull = stateContent.copy(
                    rows = if (!appInfoProvider.isFos) {
                        listOf(
                            ContentSection(
                                title = "Bundled",
                                items = listOf( CarouselItem(carouselType = ADD_SUBSCRIPTION) ) + subscriptions.map(Subscription::toSubscription)
                            )
                        ) + stateContent.rows
                    } else stateContent.rows
                )
                contentState.postValue(
                    contentStateNotNull
                )
            } catch (e: Throwable) {
                Logger.log("Could not load content.ex: $e")
            }
            loadingFlag.postValue(false)
        }
    }

    fun refresh() {
        reloadContent()
    }

    /**
     * Selects the channel and then its EPG program in order, in one coroutine; the returned Job
     * lets the caller wait for or cancel both steps.
     */
    fun playProgram(channel: Channel, epgProgram: EpgProgram): Job = viewModelScope.launch {
        channelsUseCase.selectChannel(channel)
        channelsUseCase.selectEpg(epgProgram)
    }

    /**
     * Uses contentType and pageNumber as they are when called, and returns the page's state with
     * whether another page exists.
     */
    private suspend fun fetchContent(): Pair<ContentState, Boolean> {
        return when(contentType) {
            MOVIES -> {
                contentUseCase.getMovies(pageNumber).getOrThrow()
            }
            TV_SHOW -> {
                contentUseCase.getTvShows(pageNumber).getOrThrow()
            }
        }
    }

    /**
     * "Peacock" always gives DEFAULT. For other names, the first subscription whose lowercased
     * slug is contained in the lowercased, alias-mapped name wins, e.g. "hbo-max-movies" becomes
     * "hbo_max" and matches slug "hbo_max".
     */
    fun findChannel(name: String): Subscription {
        if (name == "Peacock")
            return Subscription.DEFAULT

        return this.channelItems.value
            ?.find {
                mapChannelAlias(name)
                    .lowercase()
                    .contains(it.slug.lowercase())
            }
            ?: Subscription.DEFAULT
    }

    /**
     * Exact, case-sensitive slug match; gives DEFAULT when nothing matches or no list has been
     * posted yet.
     */
    fun findChannelBySlug(slug: String): Subscription {
        return this.channelItems.value
            ?.find{ it.slug == slug }
            ?: Subscription.DEFAULT
    }

    fun setContentType(contentType: ContentType2) {
        this.contentType = contentType
        // Reloads from page 1 even when the type is unchanged.
        reloadContent()
    }

    fun getContentType() = this.contentType

    /**
     * page keeps this call's number, so a failure rolls pageNumber back only if no later call has
     * moved it: if page 3 fails after page 4 was requested, pageNumber stays 4.
     */
    fun loadNextPage() {
        if (!hasNextPage) return
        pageNumber++
        val page = pageNumber
        viewModelScope.launch {
            refreshingFlag.postValue(true)
            try {
                val (state, hasNext) = fetchContent()
                // Unlike a reload, only expandable rows get VIEW_MORE here, and no Trending link
                // is rewritten.
                val stateContent = state.copy(
                    rows = state.rows.map { row ->
                        row.copy(
                            items = if (row.expandable)
                                row.items + CarouselItem(carouselType = VIEW_MORE)
                            else row.items
                        )
                    }
                )
                // New rows are added after the existing rows, not merged into rows with the same
                // title.
                val content = contentState.value?.rows.orEmpty() + stateContent.rows
                hasNextPage = hasNext
                // Set at once on the main thread, so that a page loading beside this one appends to
                // these rows. If no state has been set yet, the copy is null and null is set.
                contentState.value =
                    contentStateData.value?.copy(
                        rows = content
                    )
            } catch (e: Throwable) {
                if (pageNumber == page) pageNumber--
                Logger.log("Could not load next page.ex: $e")
            }
            refreshingFlag.postValue(false)
        }
    }

    /**
     * Both HBO Max content names map to one alias; every other name passes through unchanged.
     */
    fun mapChannelAlias(name: String): String =
        when(name) {
            "hbo-max-tv-shows",
            "hbo-max-movies"    -> "hbo_max"
            else -> name
        }

    /**
     * TV_SHOW picks the SHOWS screen and any other type picks MOVIES; if the lookup or the cast
     * fails, the error is logged and no event is sent.
     */
    fun trackScreenOpened() {
        try {
            val screen = leftMenuUseCase.getScreen(
                if (this.contentType == TV_SHOW)
                    ContentType.SHOWS
                else
                    ContentType.MOVIES
            ).getOrThrow() as LeftMenuItem
            analytics.trackContentView(
                object : ContentViewEvent {
                    override val viewName: String
                        get() = screen.name
                }
            )
        } catch (e: Throwable) {
            Logger.log("Could not track screen opened.ex: $e")
        }
    }

    companion object

}
