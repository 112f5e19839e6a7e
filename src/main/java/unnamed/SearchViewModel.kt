package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The search screen's view model (the graph's search). searchLoad fills the results, the query, the
 * source and the loading flag; this class starts each search and keeps the last one for refresh.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    val searchUseCase: SearchUseCase,
    private val recordingUseCase: RecordingUseCase,
    private val analytics: Analytics
) : ViewModel() {

    enum class SearchSource { QUERY, SIDE_MENU }

    data class SearchResults(
        val actors: List<Actor> = emptyList(),
        val channels: List<Channel3> = emptyList(),
        val shows: List<Content> = emptyList(),
        val movies: List<Content> = emptyList(),
        val tabs: Map<SearchCategory, SearchItem> = emptyMap()
    )

    val resultsLiveData = MutableLiveData<SearchResults>()
    val queryLiveData = MutableLiveData<String>()
    val selectionLiveData = MutableLiveData<SearchSource>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    val sideMenuItems = MutableLiveData<List<SideMenuItem>>()

    /**
     * The recordings that searched channels' programs are matched against.
     */
    var selectedChannels: List<Recording> = emptyList()
        private set

    private var lastQuery: String = ""
    private var lastSource: SearchSource = SearchSource.SIDE_MENU
    private var searchJob: Job? = null

    fun load() {
        sideMenuItems.value = SideMenuSlug.entries.map { SideMenuItem(it) }
        viewModelScope.launch { loadRecordings() }
    }

    private suspend fun loadRecordings() {
        selectedChannels = recordingUseCase.getRecordings(HomeSource.LORBETOR.slug).getOrDefault(emptyList())
    }

    fun search(query: String, source: SearchSource) {
        lastQuery = query
        lastSource = source
        hasError.value = false
        loadingLiveData.value = true
        if (source == SearchSource.QUERY) {
            analytics.trackCustomEvent(PerformSearch(query))
        }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                if (source == SearchSource.SIDE_MENU && query == SideMenuSlug.TOP_TRENDING.slug()) loadTrending(query)
                else searchLoad(this@SearchViewModel, query, source)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                loadingLiveData.value = false
                hasError.value = true
            }
        }
    }

    /** Searches again with the recordings reloaded, so the cards show what a card's action changed. */
    fun refresh() {
        viewModelScope.launch {
            loadRecordings()
            search(lastQuery, lastSource)
        }
    }

    /**
     * The trending list: the movies and shows its keywords find, published as searchLoad
     * publishes a search's results.
     */
    private suspend fun loadTrending(query: String) {
        val keywords = searchUseCase.getTrendingSearchSuggestions().getOrElse { emptyList() }.map { it.keyword }
        resultsLiveData.value = SearchResults(
            movies = keywords.flatMap { searchUseCase.searchMovies(it).getOrElse { emptyList() } }.distinct(),
            shows = keywords.flatMap { searchUseCase.searchShows(it).getOrElse { emptyList() } }.distinct()
        )
        queryLiveData.value = query
        selectionLiveData.value = SearchSource.SIDE_MENU
        loadingLiveData.value = false
    }
}
