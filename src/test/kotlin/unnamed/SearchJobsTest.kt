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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import remote.services.ProfileApi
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

    /**
     * F3: a live program of a channel in the paid value package opens the detail offering the
     * package at its price; billing refuses until paid, then the detail offers watching, which
     * tunes the guide to that channel.
     */
    @Test
    fun valueChannelDetailSubscribesThenWatches() {
        val channel = runBlocking { search.searchChannels("Field Sports", emptyList()).getOrThrow() }.single()
        // What SearchChannelsFragment hands to the detail for a clicked program.
        val args = SearchChannelDetailArgs(
            channelSlug = channel.id, name = channel.name, packageSlug = channel.category,
            epg = channel.programs.first { it.isLive },
        )
        val prefs = LocalModule.provideSharedPreferences(RuntimeEnvironment.getApplication())
        val profile = ProfileUseCase(
            ProfileRepositoryImpl(backend.appInfo, backend.api<ProfileApi>(), ProfilePreferenceLocalSourceImpl(prefs))
        )
        val viewModel = ProgramViewModel(profile, guide.guide, guide.recordingUseCase, guide.packages)
        val events = mutableListOf<RecordingState>()
        GlobalScope.launch(Dispatchers.Unconfined) { viewModel.eventFlow.collect { events += it } }

        viewModel.loadProgram(args)
        val (offer, action) = viewModel.selection.awaitValue()
        assertEquals(ContentAction.SUBSCRIBE, action)
        assertEquals("4.99", offer.price)

        viewModel.subscribeToChannel()
        viewModel.loading.awaitValue { !it }
        assertEquals(listOf<RecordingState>(RecordingState.Error(ErrorType.GENERIC)), events)

        backend.server.markAddonPaid("CHN-VAL")
        viewModel.subscribeToChannel()
        assertEquals(ContentAction.WATCH_NOW, viewModel.selection.awaitValue { it.second != ContentAction.SUBSCRIBE }.second)
        viewModel.resolveWatchAction()
        viewModel.loading.awaitValue { !it && events.size == 2 }
        assertEquals(RecordingState.WatchNow, events.last())
        assertEquals(channel.id, runBlocking { guide.guide.getCurrentChannelAndEpg().getOrThrow() }.first.slug)
    }
}
