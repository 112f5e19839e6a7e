/*
 * Drives a screen that lists movies or TV shows for a genre or network link. It exposes genres,
 * items, loading, error, banner and paging state as read-only LiveData over private mutable
 * holders. loadContent fetches the genres, an optional network banner and the first page through
 * dispatchLoad, which routes by content type to fetchMovieLinks or fetchTvShowLinks. Both fetchers
 * read the shared pageIndex field. loadMore advances pageIndex and appends pages while hasNext
 * allows, and selectGenre, setAccessType and setNetworkContentType reset pageIndex to 1 before
 * reloading.
 */
package unnamed

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MoreContentViewModel
@Inject
constructor(private val contentUseCase: ContentUseCase) : BaseViewModel() {

    private val genresMutable = MutableLiveValue<List<Genre>>()
    val genres: LiveData<List<Genre>> = genresMutable
    private val itemsMutable = MutableLiveValue<List<CarouselItem>>()
    val items: LiveData<List<CarouselItem>> = itemsMutable
    private val loadingMutable = MutableLiveValue<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable
    private val hasMoreMutable = MutableLiveValue<Boolean>()
    val hasMore: LiveData<Boolean> = hasMoreMutable
    private val accessTypeMutable = MutableLiveValue(AccessType.FREE)
    val accessType: LiveData<AccessType> = accessTypeMutable
    private val networkContentTypeMutable = MutableLiveValue<NetworkContentType>()
    val networkContentType: LiveData<NetworkContentType> = networkContentTypeMutable
    private val pageIndexMutable = MutableLiveValue<Int>()
    val pageIndexLive: LiveData<Int> = pageIndexMutable
    private val errorMutable = MutableLiveValue<Boolean>()
    val error: LiveData<Boolean> = errorMutable
    private val bannerMutable = MutableLiveValue<NetworkDetail>()
    val banner: LiveData<NetworkDetail> = bannerMutable
    // Gates loadMore and is updated only from fetch results through setHasMore. It is separate
    // from the public hasMore LiveData, which loadContent sets from the link kind.
    private var hasNext: Boolean = false
    // One-based page number sent to the use case. pageIndexLive does not mirror it and is set to 0
    // after loads.
    private var pageIndex = 1
    var contentType: ContentType2 = ContentType2.MOVIES
        private set
    private var viewMoreLink: ViewMoreLink = ViewMoreLink.EMPTY

    // Uses pageIndex as it stands. Of the methods shown, only setNetworkContentType resets it
    // before calling this.
    fun loadContent(contentType: ContentType2, viewMoreLink: ViewMoreLink) {
        errorMutable.value = false
        this.contentType = contentType
        this.viewMoreLink = viewMoreLink
        viewModelCoroutineScope.launch {

            loadingMutable.value = true

            try {
                // Genres are fetched first with getOrThrow, so a failed genre call skips the
                // banner and items and ends in the catch with error set to true.
                val genres = when (contentType) {
                    ContentType2.TV_SHOW -> contentUseCase.getTvShowsGenres().getOrThrow()
                    ContentType2.MOVIES -> contentUseCase.getMovieGenres().getOrThrow()
                }

                if (viewMoreLink.isNetworkLink()) {
                    // A failed network-details call falls back to NetworkDetail.Empty instead of
                    // failing the whole load.
                    contentUseCase.getNetworkDetails(
                            viewMoreLink.network.orEmpty()
                    ).let { result ->
                        bannerMutable.value = result.getOrElse { NetworkDetail.Empty }
                    }
                }

                // Crackle links show the Crackle network banner
                if (viewMoreLink.isCrackle()) {
                    // If a link is both a network link and Crackle, this second call overwrites
                    // the banner set just above.
                    contentUseCase.getNetworkDetails(
                            "crackle"
                    ).let { result ->
                        bannerMutable.value = result.getOrElse { NetworkDetail.Empty }
                    }
                }

                dispatchLoad(contentType, viewMoreLink).also { (items, hasNext) ->
                    setHasMore(hasNext)
                    itemsMutable.value = items
                    // Marks as selected each genre whose slug equals the link's genre, and clears
                    // the rest.
                    genresMutable.value = genres.map { it.copy(isSelected = it.slug == viewMoreLink.genre) }
                }
                // Reflects only whether the link is a network link, not whether another page
                // exists.
                hasMoreMutable.value = viewMoreLink.isNetworkLink()
                networkContentTypeMutable.value = when (contentType) {
                    ContentType2.MOVIES -> {
                        NetworkContentType.MOVIES
                    }

                    else -> {
                        NetworkContentType.TV_SHOWS
                    }
                }
                pageIndexMutable.value = 0
                loadingMutable.value = false
            } catch (exception: Throwable) {
                loadingMutable.value = false
                errorMutable.value = true
            }
        }
    }

    fun loadMore() {
        // Returns before incrementing, so pageIndex does not advance when the last result reported
        // no next page.
        if (hasNext.not()) return
        pageIndex += 1
        viewModelCoroutineScope.launch {
            loadingMutable.value = true
            try {

                val (newItems, hasNext) = dispatchLoad(contentType, viewMoreLink)
                val originalItems = itemsMutable.value.orEmpty()
                // New results are appended to the current list. For example, 20 shown items plus
                // 20 fetched gives 40.
                val newItemsList = originalItems + newItems
                setHasMore(hasNext)
                itemsMutable.value = newItemsList
                loadingMutable.value = false
            } catch (exception: Throwable) {
                // A failed page keeps the current items and pageIndex already advanced, and unlike
                // loadContent it does not set the error flag.
                loadingMutable.value = false
            }
        }
    }

    fun setAccessType(contentType: AccessType) {
        resetPageIndex()
        accessTypeMutable.value = contentType

        // Re-runs selectGenre for the currently selected genre so the list reloads from page 1
        // under the new access type. If no genre is selected, nothing reloads.
        genres.value?.find { it.isSelected }?.let {
            selectGenre(it)
        }
    }

    fun selectGenre(genre: Genre) {
        loadingMutable.value = true
        resetPageIndex()
        val slug = genre.slug
        // Any value other than FREE, including a null value, maps to "premium".
        val contentClass = if (accessType.value == AccessType.FREE) "free" else "premium"
        viewModelCoroutineScope.launch {
            try {
                val (response, hasNext) = when (contentType) {
                    ContentType2.MOVIES -> contentUseCase.getMoviesByGenre(
                            genre = slug,
                            page = pageIndex,
                            mode = contentClass
                    ).getOrThrow()

                    else -> contentUseCase.getTVShowsByGenre(
                            genre = slug,
                            page = pageIndex,
                            mode = contentClass
                    ).getOrThrow()
                }
                itemsMutable.value = response
                setHasMore(hasNext)
                // Selection moves to the new genre only after a successful fetch. On failure the
                // previous selection stays.
                selectGenreBySlug(slug)
                loadingMutable.value = false
                pageIndexMutable.value = 0
            } catch (ex: Throwable) {
                loadingMutable.value = false
            }
        }
    }

    private suspend fun fetchTvShowLinks(viewMoreLink: ViewMoreLink): Pair<List<CarouselItem>, Boolean> {
        // Link-based TV fetches always use free mode, whatever accessType holds.
        val contentClass = "free"
        return when {
            viewMoreLink.isNetworkLink() -> {
                val network = viewMoreLink.network ?: ""
                contentUseCase.getNetworkShows(
                        slug = network,
                        mode = contentClass,
                        page = pageIndex
                ).getOrThrow()
            }

            else -> contentUseCase.getTVShowsByGenre(
                    genre = viewMoreLink.genre,
                    mode = contentClass,
                    page = pageIndex
            ).getOrThrow()
        }
    }

    private suspend fun fetchMovieLinks(viewMoreLink: ViewMoreLink): Pair<List<CarouselItem>, Boolean> {
        return when {
            // Crackle network links skip the network query and load movies by the link's genre
            // instead.
            viewMoreLink.isNetworkLink() && !viewMoreLink.isCrackle() -> {
                contentUseCase.getNetworkMovies(
                        slug = viewMoreLink.network ?: "",
                        page = pageIndex,
                        mode = "free"
                ).getOrThrow()
            }

            else -> {
                contentUseCase.getMoviesByGenre(
                        genre = viewMoreLink.genre,
                        page = pageIndex,
                        mode = "free"
                ).getOrThrow()
            }
        }
    }

    fun setNetworkContentType(networkContentType: NetworkContentType) {
        resetPageIndex()
        networkContentTypeMutable.value = networkContentType
        loadContent(
                contentType = if (networkContentType == NetworkContentType.MOVIES) {
                    ContentType2.MOVIES
                } else {
                    ContentType2.TV_SHOW
                },
                viewMoreLink = viewMoreLink
        )
    }

    private suspend fun dispatchLoad(
            type: ContentType2,
            link: ViewMoreLink
    ): Pair<List<CarouselItem>, Boolean> {
        // Exhaustive over both ContentType2 values, and the result pair is (items, hasNext).
        return when (type) {
            ContentType2.MOVIES -> fetchMovieLinks(link)
            ContentType2.TV_SHOW -> fetchTvShowLinks(link)
        }
    }

    private fun resetPageIndex() {
        pageIndex = 1
    }

    private fun setHasMore(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    private fun selectGenreBySlug(slug: String?) {
        // If genres has never been set, the value stays null and this posts null again.
        val genres = genres.value?.map {
            it.copy(isSelected = it.slug == slug)
        }
        genresMutable.value = genres
    }
}
