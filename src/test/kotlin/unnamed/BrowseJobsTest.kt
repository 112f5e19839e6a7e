/*
 * Runs MoreContentViewModel against the backend through a ContentUseCase joined to GuideWiring's
 * streams. It also checks how ViewMoreLink reads a genre or a network from a URL or a row id. One
 * test loads a network link, waits for its banner and hasMore flag, then switches to TV shows and
 * waits for the new items.
 */
package unnamed

import android.app.Application
import com.lorbetor.analytics.Analytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * View more of a genre or a network and the sources a title is watched on, through
 * their view models joined to the backend stand-in as the graph joins them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseJobsTest {

    private val backend = SignedInBackend()
    /**
     * Built per test instance, so each test gets its own backend, which tearDown stops.
     */
    private val content = ContentUseCase(ContentRepositoryImpl(backend.api(), backend.appInfo), GuideWiring(backend).streams)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun viewMoreOfANetworkShowsItsBannerAndSwitchesToItsShows() {
        val viewModel = MoreContentViewModel(content)

        viewModel.loadContent(ContentType2.MOVIES, ViewMoreLink("https://example.test/network/info/brightside/", ""))

        assertEquals("Brightside", viewModel.banner.awaitValue().name)
        assertEquals(true, viewModel.hasMore.awaitValue())
        // Read without waiting: once the banner and hasMore have come, the items are expected to
        // be set already.
        assertEquals(listOf("Silver Meadow"), viewModel.items.value!!.map { it.name })

        viewModel.setNetworkContentType(NetworkContentType.TV_SHOWS)
        // The predicate waits past the earlier movie list until the shows list arrives.
        viewModel.items.awaitValue { items -> items.map { it.name } == listOf("Backyard Builders") }
        assertEquals(ContentType2.TV_SHOW, viewModel.contentType)
    }

    @Test
    fun viewMoreLinksNameTheirGenreOrNetwork() {
        assertEquals("science-fiction", ViewMoreLink("https://h/sp/movies-sci-fi/", "").genre)
        assertEquals("drama", ViewMoreLink("https://h/x/by_genre/drama", "").genre)
        assertEquals("horror", ViewMoreLink("https://h/movies/?page=2&genre=horror", "").genre)
        assertEquals("comedy", ViewMoreLink("", "row-genre-comedy").genre)
        assertEquals("hulu", ViewMoreLink("https://h/network/info/hulu-plus/", "").network)
        // A network link that carries a query yields no network, as the expected null shows.
        assertEquals(null, ViewMoreLink("https://h/network/info/hulu/?genre=drama", "").network)
    }
}
