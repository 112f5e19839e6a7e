package unnamed

import android.app.Application
import android.os.Looper
import com.lorbetor.analytics.Analytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * E1: the pay-per-view page fills its slider and carousels from the PPV front page, and an event
 * played from it becomes the guide's channel and program.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayPerViewJobTest {
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pageShowsTheEventsAndPlaysTheChosenOne() {
        val wiring = GuideWiring(backend)
        val viewModel = PayPerViewViewModel(
            PpvPageFetcher(PayPerViewRepositoryImpl(backend.api(), backend.appInfo)),
            LeftMenuUseCase(LeftMenuRepositoryImpl(backend.appInfo, backend.api())), wiring.guide, Analytics(),
        )
        val content = until { runBlocking { viewModel.contentFlow().first() }.takeIf { it.carousels.isNotEmpty() } }
        val event = content.slider.items.single()
        assertEquals(listOf(event.slug), content.carousels.flatMap { group -> group.items.map { it.slug } })

        val (channel, program) = wiring.upcomingProgram()
        viewModel.playChannel(channel, program.copy(title = event.title, isFromSlider = true))
        until { runBlocking { wiring.guide.getCurrentEpg().getOrNull() }?.takeIf { it.title == event.title } }
        assertEquals(channel.slug, runBlocking { wiring.guide.getCurrentChannel().getOrThrow() }.slug)
    }

    private fun <T : Any> until(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came" }
            Thread.sleep(20)
        }
    }
}
