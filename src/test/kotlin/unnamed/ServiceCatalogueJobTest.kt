package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * H9: a service's catalogue (its movies' and shows' rows, each closed by a view-all card) through
 * its view model, joined to the backend stand-in as the graph joins it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceCatalogueJobTest {

    private val backend = SignedInBackend()
    private val subscriptions = SubscriptionsUseCase(
        SubscriptionRepositoryImpl(backend.api(), backend.appInfo, SubscriptionsLocalDataSourceImpl())
    )

    @After
    fun tearDown() = backend.stop()

    private fun service(slug: String) = runBlocking { subscriptions.getSubscriptions().getOrThrow().first { it.slug == slug } }

    @Test
    fun catalogueShowsTheServicesMoviesAndShowsEachRowEndingInViewAll() {
        val viewModel = SubscriptionViewModel(subscriptions)

        viewModel.loadSubscriptionLists("brightside", service("brightside"))
        val (movies, shows) = viewModel.items.awaitValue()

        assertEquals(setOf("Silver Meadow", "Glass Crown: Live Event"), movies.dropLast(1).map { it.name }.toSet())
        assertEquals(listOf("Backyard Builders"), shows.dropLast(1).map { it.name })
        assertEquals(listOf("view_more", "view_more"), listOf(movies.last(), shows.last()).map { it.viewMoreType })
        assertEquals("brightside", viewModel.selected.value?.slug)
    }

    @Test
    fun theButtonAddsTheServiceAndThenTakesItOut() {
        val viewModel = SubscriptionViewModel(subscriptions)
        viewModel.loadSubscriptionLists("brightside", service("brightside"))
        viewModel.items.awaitValue()
        var applied = 0

        viewModel.applySelectedSubscription { applied++ }
        assertEquals(true, viewModel.selected.awaitValue { applied == 1 }.subscribed)

        viewModel.applySelectedSubscription { applied++ }
        assertEquals(false, viewModel.selected.awaitValue { applied == 2 }.subscribed)
    }
}
