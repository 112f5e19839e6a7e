package com.lorbetor.features.dialog.navigation

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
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
import unnamed.MessageDialogBinding
import unnamed.MessageDialogFragment
import unnamed.NavigatorImpl

/**
 * J1's rules: a screen asks DisplayAlertDialog for a message; AlertDialogCommand shows it through the
 * navigator as a MessageDialogFragment, whose empty labels hide their views and whose back key runs
 * only the cancel callback. The alert in the started app is SignInScreensJobTest's.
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

    private fun show(args: DisplayAlertDialog.AlertDialogArgs): Pair<MessageDialogFragment, MessageDialogBinding> {
        AlertDialogCommand(NavigatorImpl(activity)).execute(args)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as MessageDialogFragment
        return dialog to MessageDialogBinding.bind(dialog.requireView())
    }

    @Test
    fun emptyLabelsHideTheirViewsAndBackRunsOnlyTheCancelCallback() {
        val (dialog, binding) = show(
            DisplayAlertDialog.AlertDialogArgs(
                title = "E-mail sent",
                message = "Check your inbox.",
                positiveButtonLabel = "OK",
                positiveButtonCallback = { positive++ },
                onDismissCallback = { cancel++ },
            )
        )
        assertEquals(View.GONE, binding.negativeButton.visibility)
        assertEquals(View.GONE, binding.link.visibility)

        val dialogWindow = dialog.dialog!!
        assertTrue(dialog.onKey(dialogWindow, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        dialog.onKey(dialogWindow, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

        assertEquals(1 to 0, cancel to positive)
    }
}
