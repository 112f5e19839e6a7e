package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * E2: the sports hub through its view model, joined to the backend stand-in as the graph joins it:
 * the featured games' slider and carousels, the refresh intervals, a shown game's refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportsHubJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun sportsHubShowsFeaturedGamesAndRefreshesAGame() {
        val viewModel = SportsHomeViewModel(
            SportsUseCase(SportsRepositoryImpl(backend.api(), backend.appInfo, SportLocalDataSourceImpl(), ConfigModule.provideRemoteConfig()))
        )
        viewModel.load()
        val sport = viewModel.sportLiveData().awaitValue()
        assertEquals(
            listOf("Rivertown Otters at Hillview Hawks", "Lakeside Rams at Port Bay Gulls"),
            sport.slider.items.map { it.metadata.title }
        )
        assertEquals(listOf("Live now", "Metro Football League"), sport.carousels.map { it.title })
        assertEquals(GameRefreshTime(17000, 255000), viewModel.refreshTime())

        val game = sport.carousels.first().items.single()
        val detail = viewModel.gameDetailLiveData(game.league.slug, game.gameId).apply { observeForever { } }.awaitValue()
        assertEquals(GameStatus.IN_PROGRESS, detail.status)
        assertEquals("10 - 14", GameStatusFormatter.formatScore(detail.scoreMetadata))
    }
}
