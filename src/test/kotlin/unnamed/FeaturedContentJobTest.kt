package unnamed

import android.app.Application
import com.lorbetor.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D1: the featured movies page through its view model, joined to the backend stand-in as the
 * graph joins it: the slider, the bundle row, the genre rows with their view-more tiles, paging.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturedContentJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun featuredMoviesShowSliderRowsAndNextPage() {
        val wiring = GuideWiring(backend)
        val viewModel = ContentViewModel(
            ContentUseCase(ContentRepositoryImpl(backend.api(), backend.appInfo), wiring.streams), wiring.guide,
            SubscriptionsUseCase(SubscriptionRepositoryImpl(backend.api(), backend.appInfo, SubscriptionsLocalDataSourceImpl())),
            wiring.packages, backend.appInfo, LeftMenuUseCase(LeftMenuRepositoryImpl(backend.appInfo, backend.api())), Analytics(),
        )
        viewModel.setContentType(ContentType2.MOVIES)
        val state = viewModel.contentStateData.awaitValue()

        assertEquals(listOf("The Long Harbor", "Night Train West", "Silver Meadow"), state.slider.items.map { it.title })
        assertEquals(listOf("Bundled", "Drama", "Comedy"), state.rows.map { it.title })
        assertEquals(listOf(CarouselType.ADD_SUBSCRIPTION, CarouselType.SUBSCRIPTION), state.rows[0].items.map { it.carouselType })
        assertEquals(listOf("The Long Harbor", "Silver Meadow", ""), state.rows[1].items.map { it.name })
        assertEquals(CarouselType.VIEW_MORE, state.rows[1].items.last().carouselType)

        viewModel.loadingFlagData.awaitValue { !it }
        viewModel.loadNextPage()
        val next = viewModel.contentStateData.awaitValue { it.rows.size > state.rows.size }
        assertEquals(listOf("Bundled", "Drama", "Comedy", "Thriller"), next.rows.map { it.title })
        assertEquals(false, viewModel.hasNextPage)
    }
}
