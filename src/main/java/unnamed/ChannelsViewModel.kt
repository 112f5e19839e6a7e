/*
 * Loads a favorites screen's three lists (favorite channels, shows and movies) page by page
 * through the injected interactors, and exposes them with their loading flags as LiveData. loadAll
 * fetches package and category slugs first and uses them to filter each favorite-channel page,
 * while the show and movie pages load alongside. Each list has its own PageInfo, which gates
 * further loads and is replaced by the page info of each successful response; resetPaginators
 * rewinds all three. playFavoriteChannel resolves a favorite into package, channel and live
 * program and passes them to a callback, and playChannel stores that choice through the channel
 * interactor.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.lorbetor.analytics.Analytics
import com.lorbetor.analytics.base.ContentViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class ChannelsViewModel @Inject constructor(
    private val favoriteUseCase: FavoritesInteractor,
    private val channelsUseCase: ChannelGuideInteractor,
    private val leftMenuUseCase: LeftMenuUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * A favorite channel is kept if its package slug or its category slug appears here; both lists
     * are empty until loadSlugs succeeds, so earlier channel pages keep nothing.
     */
    data class Slugs(val packages: List<String>, val categories: List<String>)

    /** The screen's three tabs. */
    enum class ContentType { CHANNELS, SHOWS, MOVIES }

    /**
     * The selected tab starts on CHANNELS and changes only through setContentType.
     */
    private val _contentType = MutableLiveValue(ContentType.CHANNELS)

    /**
     * Has no initial value; only playFavoriteChannel sets it.
     */
    private val _playbackLoading = MutableLiveValue<Boolean>()
    /**
     * Set by loadFavoriteChannels and exposed as favoriteChannelsLoadingLiveData.
     */
    private val _categoriesLoading = MutableLiveValue<Boolean>(true)
    /**
     * Set by loadShows and exposed twice, as showsLoadingLiveData and packagesLoadingLiveData.
     */
    private val _packagesLoading = MutableLiveValue<Boolean>(true)

    /**
     * Set by loadCategories and exposed as moviesLoadingLiveData.
     */
    private val _showsLoading = MutableLiveValue<Boolean>(true)
    /**
     * Starts true and is cleared when a favorite-channel load ends; no getter here exposes it.
     */
    private val _loading = MutableLiveValue<Boolean>(true)

    private val _favoriteChannels = MutableLiveValue<List<Favorite>>()
    private val _shows = MutableLiveValue<List<ShowFavorite>>()
    private val _categories = MutableLiveValue<List<MovieFavorite>>()

    /**
     * canLoadMore decides whether another request is made, and currentPage picks the page
     * requested.
     */
    private var _paginationInfoFavoriteChannels = PageInfo(0, 1, 0)
    private var _paginationInfoCategories = PageInfo(0, 1, 0)
    private var _paginationInfoShows = PageInfo(0, 1, 0)

    private var slugs = Slugs(packages = emptyList(), categories = emptyList())
    /**
     * Tracks the running playFavoriteChannel coroutine so that repeated taps can be ignored.
     */
    private var playJob: Job? = null

    /**
     * invokeOnCompletion fires however loadSlugs ends, so channels still load, filtered against
     * empty slugs, if the slug fetch fails.
     */
    fun loadAll(shouldClearExisting: Boolean = false) {
        // Favorite channels are filtered by the slugs, so they load once the slugs are known
        loadSlugs().invokeOnCompletion { loadFavoriteChannels(shouldClearExisting) }
        // Shows and movies don't use the slugs, so they start right away, alongside the slug
        // fetch.
        loadShows(shouldClearExisting)
        loadCategories(shouldClearExisting)
    }

    fun loadFavoriteChannels(shouldClearExisting: Boolean = false) {
        // Once the paginator reports no more pages nothing is requested, so reloading from the
        // start needs resetPaginators first.
        if (!_paginationInfoFavoriteChannels.canLoadMore()) return

        viewModelCoroutineScope.launch {
            try {
                _categoriesLoading.postValue(true)
                // getOrThrow turns a failed Result into an exception for the catch below, which
                // leaves both the list and the paginator unchanged.
                favoriteUseCase
                    .fetchChannels(_paginationInfoFavoriteChannels.currentPage())
                    .getOrThrow()
                    .let { paging ->
                        paging
                            .items
                            .filter { slugs.packages.contains(it.packageSlug) ||
                                    slugs.categories.contains(it.categorySlug) }
                            .let {
                                // For example, if 2 of a page's 4 items match a slug, those 2 are
                                // appended to the current list, or replace it when
                                // shouldClearExisting is true.
                                _favoriteChannels.postValue(
                                    (if (shouldClearExisting) listOf() else
                                        _favoriteChannels.value ?: listOf()) + it
                                )
                            }
                        // The paginator only advances after a successful fetch.
                        _paginationInfoFavoriteChannels = paging.pageInfo
                        _categoriesLoading.postValue(false)
                    }
            } catch (ex: Exception) {
                AppLogger.error("Error fetching channels data. ex: $ex")
            }
            // Runs after both success and a caught exception, so the spinner stops either way.
            _categoriesLoading.postValue(false)
            _loading.postValue(false)
        }
    }

    /**
     * Fetches movie favorites via fetchMovies into _categories, with the same paging and append
     * rules as loadFavoriteChannels but no slug filter.
     */
    fun loadCategories(shouldClearExisting: Boolean = false) {
        if (!_paginationInfoCategories.canLoadMore()) return

        viewModelCoroutineScope.launch {
            try {
                _showsLoading.postValue(true)
                favoriteUseCase
                    .fetchMovies(_paginationInfoCategories.currentPage())
                    .getOrThrow()
                    .let {
                        _categories.postValue(
                            (if (shouldClearExisting) listOf() else _categories.value ?: listOf()) + it.items
                        )
                        _paginationInfoCategories = it.pageInfo
                    }
            } catch (ex: Exception) {
                AppLogger.error("Error fetching shows data. ex: $ex")
            }
            _showsLoading.postValue(false)
        }
    }

    /**
     * Fetches show favorites into _shows, paged and appended in the same way, with no slug filter.
     */
    fun loadShows(shouldClearExisting: Boolean = false) {
        if (!_paginationInfoShows.canLoadMore()) return

        viewModelCoroutineScope.launch {
            try {
                _packagesLoading.postValue(true)
                favoriteUseCase
                    .fetchShows(_paginationInfoShows.currentPage())
                    .getOrThrow()
                    .let {
                        _shows.postValue(
                            (if (shouldClearExisting) listOf() else _shows.value ?: listOf()) + it.items
                        )
                        _paginationInfoShows = it.pageInfo
                    }
            } catch (ex: Exception) {
                AppLogger.error("Error fetching shows data. ex: $ex")
            }
            _packagesLoading.postValue(false)
        }
    }

    /**
     * Returns the Job so that loadAll can chain on its completion. The two async fetches run
     * concurrently, and each turns its own failure into an empty list, so slugs is replaced even
     * if one source fails.
     */
    fun loadSlugs(): Job {
        return viewModelCoroutineScope.launch {
            try {
                val packages = async { fetchPackageNames() }
                val categories = async { fetchCategoryNames() }
                slugs = Slugs(packages.await(), categories.await())
            } catch (ex: Exception) {
                AppLogger.error("Could not get slugs. ex: $ex")
            }
        }
    }

    /**
     * Only the page state is reset and the lists are kept, so pair this with loads that pass
     * shouldClearExisting = true.
     */
    fun resetPaginators() {
        val pageInfo = PageInfo(0, 1, 0)
        _paginationInfoFavoriteChannels = pageInfo
        _paginationInfoCategories = pageInfo
        _paginationInfoShows = pageInfo
    }

    fun playFavoriteChannel(
        favoriteChannel: Favorite,
        onPackageUnavailable: (ChannelPackage, TvChannel, EpgProgram) -> Unit,
        onPackageAvailable: (ChannelPackage, TvChannel, EpgProgram) -> Unit
    ) {
        // A call made while an earlier one is still running is dropped, not queued.
        if (playJob?.isActive == true) return
        playJob = viewModelCoroutineScope.launch {
            try {
                _playbackLoading.value = true
                // Falls back to ChannelPackage.default() when packages fail to load or none
                // matches the favorite's package slug.
                val channelPackage = (channelsUseCase.getPackages().getOrDefault(emptyList()))
                    .firstOrNull { it.slug == favoriteChannel.packageSlug } ?: ChannelPackage.default()
                // A failed categories request is rethrown; a missing category gives null, which
                // the next step turns into an error.
                val category = channelsUseCase
                    .getCategories(favoriteChannel.packageSlug)
                    .fold(
                        onSuccess = { it.firstOrNull { it.slug == favoriteChannel.categorySlug } },
                        onFailure = {
                            throw it
                        }
                    )
                // Each missing piece throws, landing in the catch with no callback called.
                val channel = (category?.channels ?: throw Throwable("No channels found for the given category."))
                    .firstOrNull { it.slug == favoriteChannel.slug }
                    ?: throw Throwable("No channel found for the given slug.")
                val program = channel.epgPrograms.firstOrNull { it.isLive }
                    ?: throw Throwable("No live program found.")
                // A package that is not default goes to onPackageUnavailable; a default one goes
                // to onPackageAvailable, and only when the channel is not TvChannel.empty.
                if (!channelPackage.isDefault) {
                    onPackageUnavailable(channelPackage, channel, program)
                } else if (channel != TvChannel.empty) {
                    onPackageAvailable(channelPackage, channel, program)
                }
            } catch (ex: Throwable) {
                // Catching Throwable covers the lookup errors thrown above as well as request
                // failures.
                AppLogger.error("Could not play the given channel. ex: $ex")
            } finally {
                // The finally block clears the flag after success, failure or cancellation.
                _playbackLoading.value = false
            }
        }
    }

    fun setContentType(content: ContentType) {
        _contentType.value = content
    }

    val contentTypeLiveData: LiveData<ContentType> get() = _contentType

    val categoriesLiveData: LiveData<List<MovieFavorite>> get() = _categories

    val favoriteChannelsLiveData: LiveData<List<Favorite>> get() = _favoriteChannels

    val favoriteChannelsLoadingLiveData: LiveData<Boolean> get() = _categoriesLoading

    val showsLoadingLiveData: LiveData<Boolean> get() = _packagesLoading

    val showsLiveData: LiveData<List<ShowFavorite>> get() = _shows

    val playbackLoadingLiveData: LiveData<Boolean> get() = _playbackLoading

    val moviesLoadingLiveData: LiveData<Boolean> get() = _showsLoading

    /**
     * Shares its source with showsLoadingLiveData.
     */
    val packagesLoadingLiveData: LiveData<Boolean> get() = _packagesLoading

    /**
     * Reports a content view named after the MY_FAVORITES left-menu entry, with the given name as
     * its category; viewName is a getter, so the cast to LeftMenuItem runs only when the event's
     * name is read.
     */
    fun trackScreenOpened(name: String) {
        try {
            val screen = leftMenuUseCase.getScreen(LeftMenuItemType.MY_FAVORITES).getOrThrow()
            analytics.trackContentView(object: ContentViewEvent {
                override val viewName: String
                    get() = (screen as LeftMenuItem).name

                override val parameters: Map<String, Any>
                    get() = mapOf("category" to name)
            })
        } catch (ex: Throwable) {
            AppLogger.error("Error tracking screen opened. ex: $ex")
        }
    }

    fun playChannel(
        selectedPackage: ChannelPackage,
        selectedChannel: TvChannel,
        selectedEpg: EpgProgram
    ) {
        // NonCancellable lets the three writes finish, in order package, channel and program, even
        // if the scope is cancelled midway.
        viewModelCoroutineScope.launch(NonCancellable) {
            channelsUseCase.setDefaultPackageSlug(selectedPackage.slug)
            channelsUseCase.selectChannel(selectedChannel)
            channelsUseCase.selectEpg(selectedEpg)
        }
    }

    /**
     * A failed Result yields an empty list through getOrDefault; a thrown exception is logged and
     * also yields an empty list.
     */
    private suspend fun fetchPackageNames(): List<String> {
        try {
            return channelsUseCase.getPackages().getOrDefault(emptyList()).map {
                it.slug
            }
        } catch (ex: Exception) {
            AppLogger.error("Could not get packages. ex: $ex")
            return listOf()
        }
    }

    private suspend fun fetchCategoryNames(): List<String> {
        try {
            // Called with no package slug here, unlike the per-package call in
            // playFavoriteChannel.
            return channelsUseCase.getCategories().getOrDefault(emptyList()).map {
                it.slug
            }
        } catch (ex: Exception) {
            AppLogger.error("Could not get categories. ex: $ex")
            return listOf()
        }
    }
}
