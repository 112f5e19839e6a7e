package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import com.lorbetor.analytics.base.ContentViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The pay-per-view page's view model (the graph's payPerView): pages through the PPV front page, adding
 * each next page's carousels, and hands a chosen event's channel to the player.
 */
@HiltViewModel
class PayPerViewViewModel @Inject constructor(
    private val payPerViewUseCase: PpvPageFetcher,
    private val leftMenuUseCase: LeftMenuUseCase,
    private val channelsUseCase: ChannelGuideInteractor,
    private val analytics: Analytics
) : ViewModel() {

    private val content = MutableStateFlow(DomainContent())
    private val loading = MutableStateFlow(false)

    private var page = FIRST_PAGE
    private var hasNextPage = false
    private var pageJob: Job? = null

    fun contentFlow(): Flow<DomainContent> = content

    fun loadingFlow(): Flow<Boolean> = loading

    init {
        loadFirstPage()
        trackScreenOpened()
    }

    private fun loadFirstPage() {
        pageJob = viewModelScope.launch {
            loading.value = true
            payPerViewUseCase.loadPage(FIRST_PAGE).onSuccess { (page, hasNext) ->
                hasNextPage = hasNext
                page?.let { content.value = it }
            }
            loading.value = false
        }
    }

    /**
     * Loads the next page when there is one and no page is loading; its carousels go after the
     * ones shown.
     */
    fun loadMore() {
        if (!hasNextPage || pageJob?.isActive == true) return
        pageJob = viewModelScope.launch {
            payPerViewUseCase.loadPage(page + 1).onSuccess { (next, hasNext) ->
                page++
                hasNextPage = hasNext
                if (next != null) {
                    content.value = content.value.copy(carousels = content.value.carousels + next.carousels)
                }
            }
        }
    }

    /** Stores the channel and program live TV starts with; the page waits for it before leaving, which ends this scope. */
    fun playChannel(channel: Channel, program: EpgProgram): Job = viewModelScope.launch {
        channelsUseCase.selectChannelAndEpg(channel, program)
    }

    /**
     * A page still loading when the screen goes away is not needed any more.
     */
    fun onFragmentDestroyed() {
        pageJob?.cancel()
    }

    private fun trackScreenOpened() {
        try {
            val screen = leftMenuUseCase.getScreen(ChannelType.PPV).getOrThrow()
            analytics.trackContentView(object : ContentViewEvent {
                override val viewName: String
                    get() = (screen as LeftMenuItem).name
            })
        } catch (e: Throwable) {
            Logger.log("Could not track screen opened. ex: $e")
        }
    }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
