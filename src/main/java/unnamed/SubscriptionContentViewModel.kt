/*
 * Loads a network's movies, TV shows and image, publishes them through LiveData, and pages more
 * items into either list on demand. loadContent resets the page counters and runs three fetches at
 * once, then publishes the pair of lists (movies first, TV shows second), the image and an error
 * flag. loadNextMoviePage and loadNextTvShowPage each append one page to their own list and
 * republish the whole pair. Paging does nothing until a fetch has set the matching has-more flag,
 * so loadContent must run first.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SubscriptionContentViewModel @Inject constructor(
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val contentUseCase: ContentUseCase,
) : BaseViewModel() {
    /* load failed or no content */
    private val errorState = MutableLiveValue<Boolean>()
    val errorStateLive: LiveData<Boolean> = errorState

    /* content */
    private val movieResultsState = MutableLiveValue<Pair<List<ContentItem>, List<ContentItem>>>()
    val movieResultsStateLive: LiveData<Pair<List<ContentItem>, List<ContentItem>>> = movieResultsState

    /* loading */
    private val loadingState = MutableLiveValue<Boolean>()
    val loadingStateLive: LiveData<Boolean> = loadingState

    private val loadingMore = MutableLiveValue<Boolean>()
    val loadingMoreLive: LiveData<Boolean> = loadingMore

    private val selectedTabState = MutableLiveValue<Tab>()
    val selectedTabStateLive: LiveData<Tab> = selectedTabState

    private val networkImageState = MutableLiveValue<String>()
    val networkImageStateLive: LiveData<String> = networkImageState

    /**
     * Starts false and is set only from a fetch result, so paging calls return early until a fetch
     * reports more items.
     */
    private var hasMoreMovies = false

    private var hasMoreTvShows = false
    /**
     * Running copies of the published lists that each next-page call appends to before
     * republishing.
     */
    private var movies = emptyList<ContentItem>()
    private var tvShows = emptyList<ContentItem>()
    /**
     * The first load passes no page, and the paging methods increment before fetching, so after
     * loadContent the first extra request asks for page 2.
     */
    private var moviePage = 1
    private var tvShowPage = 1
    /**
     * Set before a page fetch and cleared in finally, so a second request for the same list while
     * one is pending returns early.
     */
    private var movieFetchInFlight = false
    private var tvShowFetchInFlight = false

    @SuppressLint("NullSafeMutableLiveData")
    fun loadContent(slug: String, networkSlug: String) {
        // Cleared before launching, so observers see no error while the new load runs.
        this.errorState.value = false
        moviePage = 1
        tvShowPage = 1
        viewModelCoroutineScope.launch {
            this@SubscriptionContentViewModel.loadingState.value = true

            try {
                // Each async catches its own failure, so a failing fetch gives a null image or an
                // empty list instead of failing the whole load.
                coroutineScope {
                    val networkImageDeferred = async {
                        runCatching {
                            val res = contentUseCase.getNetworkDetails(networkSlug)
                            // A failed result falls back to the empty detail's image.
                            return@runCatching res.getOrElse { NetworkDetail.Empty }.image
                        }.onFailure {
                            Logger.log("Error getting network image: $it")
                        }.getOrNull()
                    }

                    val moviesDeferred = async {
                        runCatching {
                            val res = subscriptionsUseCase.fetchMovies(
                                slug = networkSlug,
                                pageSize = 15
                            )

                            // A failed result becomes an empty page with no more pages, which
                            // stops paging for movies.
                            val list = res.getOrElse { Pair(emptyList(), false) }

                            hasMoreMovies = list.second

                            return@runCatching list.first
                        }.onFailure {
                            Logger.log("Error getting movies: $it")
                        }.getOrNull() ?: emptyList()
                    }

                    val tvShowsDeferred = async {
                        runCatching {
                            val res = subscriptionsUseCase.fetchTvShows(
                                slug = networkSlug,
                                pageSize = 15,
                            )

                            val list = res.getOrElse { Pair(emptyList(), false) }
                            hasMoreTvShows = list.second
                            return@runCatching list.first
                        }.onFailure {
                            Logger.log("Error getting tv shows: $it")
                        }.getOrNull() ?: emptyList()
                    }


                    // The fetches already run concurrently, so waiting on both takes as long as
                    // the slower one.
                    val resultPair = Pair(moviesDeferred.await(), tvShowsDeferred.await())
                    movieResultsState.value = resultPair
                    // May be null when the image fetch threw.
                    networkImageState.value = networkImageDeferred.await()

                    val results = movieResultsState.value
                    movies = results?.first.orEmpty()
                    tvShows = results?.second.orEmpty()

                    // null when no results were published, true when both lists are empty
                    errorState.value = results?.let { it.first.isEmpty() && it.second.isEmpty() }
                    this@SubscriptionContentViewModel.loadingState.value = false
                }
            } catch (e: Throwable) {
                // Reached only for errors outside the per-fetch handlers.
                loadingState.value = false
                errorState.value = true
            }
        }
    }

    fun loadNextMoviePage(slug: String) {
        viewModelCoroutineScope.launch {
            if (!hasMoreMovies || movieFetchInFlight) return@launch
            movieFetchInFlight = true
            loadingMore.value = true

            // The page stays advanced even if the fetch below throws.
            moviePage += 1

            try {
                val newContent = subscriptionsUseCase.fetchMovies(
                    slug = slug,
                    pageSize = 15,
                    page = moviePage
                ).getOrElse { Pair(emptyList(), false) }

                hasMoreMovies = newContent.second

                movies = movies.plus(newContent.first)
                movieResultsState.value = Pair(movies, tvShows)
            } catch (e: Throwable) {
                Logger.log("Error loading next movie page: $e")
            } finally {
                // Runs on success and failure alike; the loading flag is shared with TV paging, so
                // either call finishing clears it.
                movieFetchInFlight = false
                loadingMore.value = false
            }
        }
    }

    fun loadNextTvShowPage(slug: String) {
        viewModelCoroutineScope.launch {
            if (!hasMoreTvShows || tvShowFetchInFlight) return@launch
            tvShowFetchInFlight = true
            loadingMore.value = true

            tvShowPage += 1

            try {
                val newContent = subscriptionsUseCase.fetchTvShows(
                    slug = slug,
                    pageSize = 15,
                    page = tvShowPage
                ).getOrElse { Pair(emptyList(), false) }


                hasMoreTvShows = newContent.second
                // Appends after the existing items, keeping earlier pages in place.
                tvShows = tvShows.plus(newContent.first)

                movieResultsState.value = Pair(movies, tvShows)

            } catch (e: Throwable) {
                Logger.log("Error loading next tv show page: $e")
            } finally {
                tvShowFetchInFlight = false
                loadingMore.value = false
            }
        }
    }

    fun selectTab(tab: Tab) {
        // Only stores the tab; nothing here reloads content.
        selectedTabState.value = tab
    }
}
