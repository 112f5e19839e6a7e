package unnamed

import android.app.Application
import android.os.Build
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * I9: the settings' app details entry shows the app's version and the Android TV release, and
 * closes with its button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDetailsJobTest {

    @Test
    fun showsTheVersionsAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppDetailsNavigation(NavigatorImpl(activity)).execute()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.fragments.single() as AboutDialogFragment
        val binding = AboutBinding.bind(screen.requireView())
        assertEquals("Version 3.0.2 (215)", binding.tvVersion.text.toString())
        assertEquals("Android TV ${Build.VERSION.RELEASE}", binding.tvAndroidVersion.text.toString())

        binding.btnClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
