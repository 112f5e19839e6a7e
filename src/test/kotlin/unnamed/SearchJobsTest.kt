package unnamed

import android.app.Application
import com.lorbetor.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.services.SearchApi

/** F1-F3: searching the catalogue and the guide, and the channel detail a search result opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchJobsTest {
    private val backend = SignedInBackend()
    private val guide = GuideWiring(backend)
    private val search = SearchUseCase(RemoteSearchRepository(backend.api<SearchApi>(), backend.appInfo))

    @After
    fun tearDown() = backend.stop()

    /** F1: a typed query searches only the kinds its metadata counts, and each gets its tab. */
    @Test
    fun typedQueryFillsTheTabsOfTheKindsFound() {
        val viewModel = SearchViewModel(search, guide.recordingUseCase, Analytics())
        viewModel.search("harbor", SearchViewModel.SearchSource.QUERY)

        val results = viewModel.resultsLiveData.awaitValue()
        assertEquals(listOf("The Long Harbor"), results.movies.map { it.name })
        assertEquals(listOf("Harbor Lights"), results.shows.map { it.name })
        // A guide program of that name brings its channel in; no actor matches, so actors get no tab.
        val programs = results.channels.flatMap { it.programs }
        assertTrue(programs.isNotEmpty() && programs.all { "Harbor" in it.programNameForSearch })
        assertEquals(setOf(SearchCategory.CHANNELS, SearchCategory.MOVIES, SearchCategory.SHOWS), results.tabs.keys)
        assertEquals("harbor", viewModel.queryLiveData.value)
        assertEquals(false, viewModel.loadingLiveData.value)
    }
}
