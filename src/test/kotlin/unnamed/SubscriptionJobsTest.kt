package unnamed

import android.app.Application
import com.lorbetor.analytics.Analytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A service's more-info dialog through its view model, joined to the backend stand-in as the
 * graph joins it: the error path that BundleJobsTest's started-app tests don't take.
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

    @Test
    fun anUnknownServiceIsNeitherAddedNorReported() {
        val moreInfo = SubscriptionMoreInfoViewModel(subscriptions, Analytics())
        var done = false

        moreInfo.subscribe("no-such-service", "Nothing") { done = true }
        moreInfo.loading.awaitValue { !it }

        assertFalse(done)
        assertEquals(listOf("reelhouse"), runBlocking { subscriptions.getSubscriptions().getOrThrow() }.filter { it.subscribed }.map { it.slug })
    }
}
