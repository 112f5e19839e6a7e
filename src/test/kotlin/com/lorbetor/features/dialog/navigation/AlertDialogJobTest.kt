package com.lorbetor.features.dialog.navigation

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.MessageDialogFragment
import unnamed.NavigatorImpl

/**
 * A screen asks DisplayAlertDialog for a message; AlertDialogCommand shows it through the
 * navigator as a MessageDialogFragment, whose back key runs only the cancel callback (the screens'
 * error alerts give one, and no started-app test presses back on such an alert). The alert in the
 * started app is SignInScreensJobTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertDialogJobTest {

    private lateinit var activity: FragmentActivity
    private var positive = 0
    private var cancel = 0

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun show(args: DisplayAlertDialog.AlertDialogArgs): MessageDialogFragment {
        AlertDialogCommand(NavigatorImpl(activity)).execute(args)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.single() as MessageDialogFragment
    }

    @Test
    fun backRunsOnlyTheCancelCallback() {
        val dialog = show(
            DisplayAlertDialog.AlertDialogArgs(
                title = "E-mail sent",
                message = "Check your inbox.",
                positiveButtonLabel = "OK",
                positiveButtonCallback = { positive++ },
                onDismissCallback = { cancel++ },
            )
        )
        val dialogWindow = dialog.dialog!!
        assertTrue(dialog.onKey(dialogWindow, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        dialog.onKey(dialogWindow, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

        assertEquals(1 to 0, cancel to positive)
    }
}
