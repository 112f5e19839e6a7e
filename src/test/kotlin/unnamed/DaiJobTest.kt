package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The DAI screen shows the ad insertion parameters the player saved for the last stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaiJobTest {
    private val app = AccountWiring()

    @After
    fun tearDown() = app.stop()

    @Test
    fun showsTheParametersThePlayerSaved() {
        val devices = DeviceChannelsInteractor(unused(), NearbyDevicesLoader(unused(), unused(), unused(), unused()))
        val guide = ChannelGuideInteractor(
            unused(), app.streamRepository, RecordingManager(unused(), unused(), devices, unused()), unused(),
            RecordingUseCase(unused(), unused(), unused(), unused()), devices, EpgChannelLoader(unused(), unused()), unused(),
        )
        // What the player does when a stream with ad insertion starts.
        guide.saveDaiParams("ad_rule=1&vpa=auto&device=atv")

        val viewModel = DaiViewModel(guide)
        awaitMain { viewModel.params.value != "" }
        assertEquals("ad_rule=1&vpa=auto&device=atv", viewModel.params.value)
    }
}
