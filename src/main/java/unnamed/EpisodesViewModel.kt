/*
 * Holds a paged list of content for one slug, fetched as either TV shows or movies through
 * SubscriptionsUseCase, and exposes refresh, load-more, error and content state as LiveData.
 * reload stores the slug and kind, restarts at page 1 and replaces the list. loadMore reuses the
 * stored slug and kind, advances the page and appends. Failures on either path set the error flag
 * instead of propagating.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EpisodesViewModel @Inject constructor(
    private val subscriptionsUseCase: SubscriptionsUseCase
) : BaseViewModel() {

    private companion object {
        private const val PAGE_SIZE = 15
    }

    /**
     * Set by reload and reused by loadMore to pick fetchTvShows or fetchMovies.
     */
    private var tvShow = false

    private val refreshing = MutableLiveValue<Boolean>()
    val refreshingLiveData: LiveData<Boolean> = refreshing

    private val loadingMore = MutableLiveValue(false)
    val loadingMoreLiveData: LiveData<Boolean> = loadingMore

    private val error = MutableLiveValue<Boolean>()
    val errorLiveData: LiveData<Boolean> = error

    private val episodes = MutableLiveValue<List<ContentItem>>()
    val episodesLiveData: LiveData<List<ContentItem>> = episodes

    private var slug: String = ""
    /**
     * Page index starting at 1, advanced before each loadMore request and rolled back if that
     * request fails.
     */
    private var page = 1

    /**
     * A failed Result is rethrown and the pair's Boolean is dropped, so the catch blocks
     * see failures inside the Result as well as exceptions thrown outside it.
     */
    private suspend fun loadEpisodes(isTVShow: Boolean, slug: String) =
        (if (isTVShow) {
            subscriptionsUseCase.fetchTvShows(slug, PAGE_SIZE, page)
        } else {
            subscriptionsUseCase.fetchMovies(slug, PAGE_SIZE, page)
        }).getOrThrow().first

    /*
     * Reloads content.
     */
    fun reload(slug: String, tvShow: Boolean) {
        this.slug = slug
        this.tvShow = tvShow
        // Cleared before the launch so that an error from an earlier call does not persist during
        // the new load.
        error.value = false
        // After two loadMore calls page is 3; resetting here makes the next loadMore request page
        // 2.
        page = 1
        viewModelScope.launch {
            refreshing.value = true
            try {
                // Replaces rather than appends, so pages loaded earlier are dropped.
                episodes.value = loadEpisodes(isTVShow = tvShow, slug = slug)
                refreshing.value = false
            } catch (ignored: Throwable) {
                // On failure the previous list is left in place.
                refreshing.value = false
                error.value = true
            }
        }
    }

    /*
     * Loads more content.
     */
    fun loadMore() {
        // Set before the launch, so the flag is already on when loadMore returns.
        loadingMore.value = true
        viewModelScope.launch {
            try {
                // With page 1 loaded, this makes the request fetch page 2.
                page++
                val newContent = loadEpisodes(isTVShow = tvShow, slug = slug)
                // A null list, meaning nothing has loaded yet, is treated as empty.
                episodes.value = (episodes.value ?: listOf()).plus(newContent)
            } catch (ignored: Throwable) {
                // Rolls the page back so the next loadMore asks for the same page again.
                page--
                error.value = true
            } finally {
                // Cleared on success and on failure alike.
                loadingMore.value = false
            }
        }
    }
}
