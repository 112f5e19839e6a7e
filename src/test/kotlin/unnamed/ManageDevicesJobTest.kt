package unnamed

import android.os.Looper
import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.PlatformServer

/**
 * I4: the settings' manage-devices entry opens the manage devices screen, which hands over to the
 * AirTV box screen (the display command the graph injects).
 */
@RunWith(RobolectricTestRunner::class)
class ManageDevicesJobTest {
    companion object {
        private lateinit var server: PlatformServer

        /** Before the application: it reads its base URL settings when it builds its clients. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppHost.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = server.stop()
    }

    @Test
    fun opensAndHandsOverToTheAirTvScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(activity)
        ManageDevicesNavigation(NavigatorImpl(activity)).execute()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.fragments.filterIsInstance<ManageDevicesFragment>().single()
        ManageDevicesBinding.bind(screen.requireView()).airTvButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = activity.supportFragmentManager.fragments
        assertFalse(fragments.toString(), fragments.any { it is ManageDevicesFragment })
        assertTrue(fragments.toString(), fragments.any { it is AirTvFragment })
    }
}
