package unnamed

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lorbetor.features.airTv.navigation.DisplayAirTvFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * I4: the settings' manage-devices entry opens the manage devices screen, which hands over to the
 * AirTV box screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManageDevicesJobTest {

    @Test
    fun opensAndHandsOverToTheAirTvScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ManageDevicesNavigation(NavigatorImpl(activity)).execute()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.fragments.single() as ManageDevicesFragment
        var airTvShown = 0
        // What the graph injects: the AirTV screen's display command.
        screen.displayAirTvFragment = object : DisplayAirTvFragment {
            override fun execute() {
                airTvShown++
            }
        }
        ManageDevicesBinding.bind(screen.requireView()).airTvButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, airTvShown)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
