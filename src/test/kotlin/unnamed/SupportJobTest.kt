package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * I8: each time the support screen shows, it is reported as a screen view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportJobTest {
    private val app = AccountWiring()

    @After
    fun tearDown() = app.stop()

    @Test
    fun showingTheScreenIsReported() {
        val viewModel = DismissViewModel(app.analytics)
        viewModel.onScreenResumed()
        viewModel.onScreenResumed()
        awaitMain { app.server.analyticsEvents().size == 2 }

        assertEquals(listOf("Support" to "screen", "Support" to "screen"), app.server.analyticsEvents().map { it["id"].asString to it["type"].asString })
    }
}
