package unnamed

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lorbetor.features.dialog.navigation.DeleteRecordingDialogCommand
import com.lorbetor.features.dialog.navigation.DisplayDeleteRecordingDialog
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingCommand
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingDialog
import com.lorbetor.watch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The guide's program dialogs, each opened through its navigation command on the app's
 * navigator (until the app's own start is in the build, over a plain fragment activity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramDialogsTest {

    private lateinit var activity: FragmentActivity
    private lateinit var navigator: NavigatorImpl

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        navigator = NavigatorImpl(activity)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inline fun <reified T : BaseDialog> shown(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun deleteRecordingRunsNoCallbackOnCancel() {
        var confirmed = 0
        DeleteRecordingDialogCommand(navigator).execute(DisplayDeleteRecordingDialog.Args { confirmed++ })
        idle()
        shown<RoundedDialogFragment>().binding.cancelButton.performClick()
        idle()
        assertEquals(0, confirmed)
    }

    @Test
    fun stopRecordingAsksBeforeStopping() {
        var stopped = false
        DisplayStopRecordingCommand(navigator).execute(DisplayStopRecordingDialog.Args { stopped = true })
        idle()
        val dialog = shown<RoundedDialogFragment>()
        assertFalse(stopped)
        dialog.binding.confirmButton.performClick()
        idle()
        assertTrue(stopped)
    }
}
