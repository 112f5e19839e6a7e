package unnamed

import android.app.Application
import com.lorbetor.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * My subscriptions (H5) and a service's more-info dialog (H6) through their view models, joined to
 * the backend stand-in as the graph joins them (one subscriptions store for the app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionJobsTest {

    private val backend = SignedInBackend()
    private val subscriptions = SubscriptionsUseCase(
        SubscriptionRepositoryImpl(backend.api(), backend.appInfo, SubscriptionsLocalDataSourceImpl())
    )

    @After
    fun tearDown() = backend.stop()

    private fun mySubscriptions() = SubscriptionsViewModel(
        subscriptions, LeftMenuUseCase(LeftMenuRepositoryImpl(backend.appInfo, backend.api())), Analytics()
    )

    private fun subscribed(viewModel: SubscriptionsViewModel): List<String> =
        viewModel.subscriptions.awaitValue().filter { it.subscribed }.map { it.slug }

    @Test
    fun mySubscriptionsListTheServicesWithTheSubscribedOnesFirst() {
        val services = mySubscriptions().subscriptions.awaitValue()

        assertEquals("reelhouse", services.first().slug)
        assertTrue(services.first().subscribed)
        assertEquals(setOf("reelhouse", "brightside", "hallmark-movies-now"), services.map { it.slug }.toSet())
    }

    @Test
    fun subscribingAddsTheServiceAndUnsubscribingTakesItOut() {
        val moreInfo = SubscriptionViewModel3(subscriptions, Analytics())
        var done = 0

        moreInfo.subscribe("brightside", "Brightside") { done++ }
        moreInfo.loading.awaitValue { done == 1 && !it }
        assertEquals(listOf("reelhouse", "brightside"), subscribed(mySubscriptions()))

        moreInfo.unsubscribe("reelhouse", "Reelhouse") { done++ }
        moreInfo.loading.awaitValue { done == 2 && !it }
        assertEquals(listOf("brightside"), subscribed(mySubscriptions()))
    }

    @Test
    fun anUnknownServiceIsNeitherAddedNorReported() {
        val moreInfo = SubscriptionViewModel3(subscriptions, Analytics())
        var done = false

        moreInfo.subscribe("no-such-service", "Nothing") { done = true }
        moreInfo.loading.awaitValue { !it }

        assertFalse(done)
        assertEquals(listOf("reelhouse"), subscribed(mySubscriptions()))
    }
}
