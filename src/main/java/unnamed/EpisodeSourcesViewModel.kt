/*
 * Loads the web source links for one movie or TV episode, publishes them to the screen as LiveData
 * and records an analytics event for them. loadContent sets loading on, fetches on viewModelScope
 * through contentUseCase, fills movies, series and extras from the free, paid and subscription
 * lists, sends the event, then sets detail and clears loading. Any throw along the way only clears
 * loading, so lists already set stay and detail keeps its earlier value. The two track methods
 * flatten a format's prices and entries into distinct lists for an event object.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EpisodeSourcesViewModel @Inject constructor(
    private val contentUseCase: ContentUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    private val loadingState = MutableLiveValue<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val moviesState = MutableLiveValue<List<WebSourceDeepLink>>()
    val movies: LiveData<List<WebSourceDeepLink>> = moviesState
    private val seriesState = MutableLiveValue<List<WebSourceDeepLink>>()
    val series: LiveData<List<WebSourceDeepLink>> = seriesState
    private val extrasState = MutableLiveValue<List<WebSourceDeepLink>>()
    val extras: LiveData<List<WebSourceDeepLink>> = extrasState

    private val detailState = MutableLiveValue<WebSourceDeepLinkInfo>()
    val detail: LiveData<WebSourceDeepLinkInfo> = detailState

    /**
     * Both "not loaded yet" (null) and an empty list give false; hasExtras works the same way.
     */
    val hasMovies get() = this.movies.value?.isNotEmpty() ?: false
    val hasExtras get() = this.extras.value?.isNotEmpty() ?: false

    fun loadContent(
        slug: String,
        title: String,
        subtitle: String,
        info: String,
        episodeNumber: String,
        episodeName: String,
        seasonNumber: String,
        contentType: ContentType2,
        contentDetail: ContentDetail
    ) {
        // Set before the coroutine starts, so observers see loading at once.
        loadingState.value = true
        val genres = mutableListOf<String>()
        contentDetail.genres.map { genres.add(it.name) }

        viewModelScope.launch {
            try {
                // Movies are fetched by slug alone; every other type also passes the season and
                // episode strings. getOrThrow plus !! turn a failed or null result into a throw
                // that the catch below handles.
                val webContent = if (contentType == ContentType2.MOVIES) {
                    contentUseCase.getMovieLinks(slug).getOrThrow()!!
                } else {
                    contentUseCase.getTvShowLinks(slug, seasonNumber, episodeNumber).getOrThrow()!!
                }

                moviesState.value = webContent.free
                seriesState.value = webContent.paid
                extrasState.value = webContent.subscription

                // sourceNames also counts the authenticated list, which no LiveData publishes, and
                // distinct names a source once even if it is in several lists. episodeNumber or
                // seasonNumber text such as "S1" makes toInt throw here, after the three lists
                // were published but before detail is set.
                analytics.trackCustomEvent(
                    MovieDetailEvent(
                        movieName = episodeName,
                        rating = contentDetail.rating,
                        genres = genres,
                        sourceNames = (webContent.authenticated + webContent.free + webContent.subscription + webContent.paid).map { it.source.name }.distinct(),
                        network = contentDetail.networkName,
                        showName = contentDetail.name,
                        epDuration = episodeNumber.toInt(),
                        seasonNumber = seasonNumber.toInt()
                    )
                )
                // Set only on success, so a new detail value means the lists above belong to it.
                detailState.value = WebSourceDeepLinkInfo(
                    title = title,
                    subtitle = subtitle,
                    info = info,
                    contentType = contentType
                )
                loadingState.value = false
            } catch (e: Throwable) {
                // Only loading is reset; the error itself is not published.
                loadingState.value = false
            }
        }
    }


    data class WebSourceDeepLinkInfo(
        val title: String,
        val subtitle: String,
        val info: String,
        val contentType: ContentType2
    )

    fun trackFormatSelected(
        formats: AvailableFormats,
        source: DeeplinkInfo
    ) {
        val formatList = mutableListOf<String>()
        val priceList = mutableListOf<Float>()
        val subscriptionList = mutableListOf<String>()

        /**
         * Each of the four fixed price slots adds a definition, a type and a price only when its
         * string is non-empty. Example: hdPurchasePrice "9.99" and sdRentPrice "3.99" give [HD,
         * SD], [purchase, rent] and [9.99, 3.99]. A non-numeric price makes toFloat throw to the
         * caller.
         */
        val prices = formats.prices
        if (!prices.hdPurchasePrice.isEmpty()) {
            formatList.add("HD")
            subscriptionList.add("PURCHASE".lowercase())
            priceList.add(prices.hdPurchasePrice.toFloat())
        }

        if (!prices.sdPurchasePrice.isEmpty()) {
            formatList.add("SD")
            subscriptionList.add("PURCHASE".lowercase())
            priceList.add(prices.sdPurchasePrice.toFloat())
        }

        if (!prices.hdRentPrice.isEmpty()) {
            formatList.add("HD")
            subscriptionList.add("RENT".lowercase())
            priceList.add(prices.hdRentPrice.toFloat())
        }

        if (!prices.sdRentPrice.isEmpty()) {
            formatList.add("SD")
            subscriptionList.add("RENT".lowercase())
            priceList.add(prices.sdRentPrice.toFloat())
        }

        /**
         * Every entry adds a format and a type, but a price only when set, so after distinct the
         * three lists no longer line up by index.
         */
        formats.formatList.forEach { formatList.add(it.format) }
        formats.formatList.forEach { if(!it.price.isEmpty()) priceList.add(it.price.toFloat()) }
        formats.formatList.forEach { subscriptionList.add(it.type.name.lowercase()) }

        // The event is only built here; it is not passed to analytics.
        MovieDeeplinkLaunched(
            sourceName = source.name,
            sourceTypes = subscriptionList.distinct(),
            sourceDefinitions = formatList.distinct(),
            sourcePrices = priceList.distinct()
        )
    }

    fun trackFormatViewed(
        formats: AvailableFormats,
        source: DeeplinkInfo
    ) {
        // Same as the second half of trackFormatSelected, without the four fixed price slots.
        val formatList = mutableListOf<String>()
        val priceList = mutableListOf<Float>()
        val subscriptionList = mutableListOf<String>()

        formats.formatList.forEach { formatList.add(it.format) }
        formats.formatList.forEach { if(!it.price.isEmpty()) priceList.add(it.price.toFloat()) }
        formats.formatList.forEach { subscriptionList.add(it.type.name.lowercase()) }

        // The event is only built here; it is not passed to analytics.
        FormatViewEvent(
            sourceName = source.name,
            subscriptions = subscriptionList.distinct(),
            formats = formatList.distinct(),
            prices = priceList.distinct()
        )
    }
}
