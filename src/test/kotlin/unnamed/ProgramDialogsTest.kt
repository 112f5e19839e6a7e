package unnamed

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lorbetor.features.dialog.navigation.DeleteRecordingDialogCommand
import com.lorbetor.features.dialog.navigation.DisplayDeleteRecordingDialog
import com.lorbetor.features.freecasthome.navigation.AddDvrServiceDialogNavigator
import com.lorbetor.features.freecasthome.navigation.DisplayAddDVRServiceDialog
import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog
import com.lorbetor.features.myFavorites.navigation.RemoveFavoriteDialogCommand
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingCommand
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingDialog
import com.lorbetor.watch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
    fun deleteRecordingRunsTheCallbackOnlyOnConfirm() {
        var confirmed = 0
        val command = DeleteRecordingDialogCommand(navigator)
        command.execute(DisplayDeleteRecordingDialog.Args { confirmed++ })
        idle()
        shown<RoundedDialogFragment>().binding.cancelButton.performClick()
        idle()
        assertEquals(0, confirmed)

        command.execute(DisplayDeleteRecordingDialog.Args { confirmed++ })
        idle()
        shown<RoundedDialogFragment>().binding.confirmButton.performClick()
        idle()
        assertEquals(1, confirmed)
        assertTrue(activity.supportFragmentManager.fragments.none { it is RoundedDialogFragment })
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

    @Test
    fun removeFavoriteConfirmRemovesAndRefreshesTheBar() {
        var removed = false
        var refreshed = false
        activity.supportFragmentManager.setFragmentResultListener("refresh_nav_bar", activity) { _, _ -> refreshed = true }
        RemoveFavoriteDialogCommand(navigator).execute(DisplayRemoveFavoriteDialog.Args { removed = true })
        idle()
        shown<RefreshSheetFragment>().binding.btnConfirm.performClick()
        idle()
        assertTrue(removed)
        assertTrue(refreshed)
    }

    @Test
    fun addDvrServiceLeadsToTheSignUpCode() {
        val program = EpgProgram.EMPTY.copy(title = "Late Movie")
        AddDvrServiceDialogNavigator(navigator).execute(
            DisplayAddDVRServiceDialog.Args(Channel.EMPTY, program) { DVRServiceQRCodeNavigation(navigator).execute() }
        )
        idle()
        val dialog = shown<AddDvrServiceDialog>()
        assertEquals("Late Movie", dialog.binding.tvProgramName.text.toString())
        dialog.binding.btnAdd.performClick()
        idle()
        val qr = shown<DVRServiceQRCodeDialog>()
        assertNotNull(qr.binding.ivQrCode.drawable)
    }
}
