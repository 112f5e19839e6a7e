package unnamed

import android.app.Dialog
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import android.os.Looper
import android.widget.TextView
import androidx.core.view.allViews
import androidx.test.platform.app.InstrumentationRegistry
import com.lorbetor.AppHost
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.watch.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in screens and their alert as a signed-out viewer meets them: MainActivity against the backend stand-in with no
 * session, its landing page, then the D-pad, typed text and the buttons the sign-in screens show;
 * the alert is read and keyed in its own window.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SignInScreensJobTest : StartedAppTest() {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // A TV has no touch screen: the screens' requestFocus() takes the D-pad focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        AppHost.composeFramesAgain()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(activity)
    }

    private fun texts() = AppHost.texts(activity)

    /** Keys a second apart, as a viewer presses them: the screens' delayed work runs in between. */
    private fun keys(vararg names: String) = names.forEach {
        AppHost.press(activity, it)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.settle(activity)
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    private fun dialog(): Dialog? = activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().lastOrNull()?.dialog

    /** The texts of the message dialog's own window. */
    private fun dialogTexts() = dialog()!!.window!!.decorView.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id)!!.error?.toString()

    /** The landing page, Sign in, Use remote, then the e-mail field. */
    private fun openEmailForm() {
        keys("CENTER", "DOWN", "DOWN", "CENTER", "RIGHT", "UP")
        assertTrue(activity.findViewById<View>(R.id.input_email)!!.isFocused)
    }

    @Test
    fun landingPageLeadsToTheSignInChoicesWhichSwapTheirPanel() {
        assertEquals(listOf("Welcome", "> Sign in", "Sign up", "Get help"), texts())
        keys("CENTER")
        assertEquals(listOf("Use phone", "Use remote", "Get help"), texts())

        keys("DOWN", "CENTER")
        assertTrue(activity.findViewById<View>(R.id.use_phone_button)!!.isSelected)
        assertTrue(texts().toString(), texts().any { it.endsWith("/members/activate/") })
        keys("DOWN", "CENTER")
        assertTrue(activity.findViewById<View>(R.id.use_remote_button)!!.isSelected)
        assertTrue(texts().toString(), texts().containsAll(listOf("Show password", "Sign in", "Forgot password")))
        assertTrue(texts().toString(), texts().none { it.endsWith("/members/activate/") })
    }

    @Test
    fun phoneCodeConfirmedOnThePhoneSignsTheTvIn() {
        keys("CENTER", "DOWN", "CENTER")
        val code = activity.findViewById<TextView>(R.id.code_text)!!.text.toString()
        assertTrue(texts().toString(), texts().containsAll(listOf(code, server.url() + "members/activate/")))
        assertTrue(activity.findViewById<ImageView>(R.id.qr_code)!!.drawable != null)
        assertTrue(screen() !is HomeFragment)

        // The viewer, on the phone, at the address the TV shows; the TV asks every 5 seconds.
        val events = server.analyticsEvents().size
        assertTrue(server.confirmActivation(code, "viewer@lorbetor.test", "watch-1234"))
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            AppHost.settle(activity)
        }

        assertTrue(screen().toString(), screen() is HomeFragment)
        assertTrue(activity.findViewById<ViewGroup>(R.id.nav_menu)!!.allViews.any { it is TextView && it.text == "Robin V." })
        assertTrue(server.analyticsEvents().drop(events).any { it["id"].asString == SignInEvent().eventName })
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreShownThenTheRightOneSignsIn() {
        openEmailForm()
        // Below the fields: Show password, then Sign in.
        keys("DOWN", "DOWN", "DOWN", "CENTER")
        assertEquals(listOf("Enter your e-mail", "Enter your password"), listOf(error(R.id.email_layout), error(R.id.password_layout)))

        keys("UP", "UP", "UP", "type:viewer@lorbetor.test", "DOWN", "type:wrong", "DOWN", "CENTER")
        assertTrue(texts().toString(), "> Hide password" in texts())
        // The shown password is still a text field, so the keyboard stays a text one.
        assertEquals(InputType.TYPE_CLASS_TEXT, activity.findViewById<TextView>(R.id.input_password)!!.inputType and InputType.TYPE_MASK_CLASS)
        keys("DOWN", "CENTER")
        assertEquals(listOf("Sign-in failed", "The e-mail or password is wrong.", "OK", "Try again"), dialogTexts())
        assertTrue(screen() !is HomeFragment)

        keys("CENTER")
        assertEquals(null, dialog())
        // Back on Sign in: up to the password.
        keys("UP", "UP", "MOVE_END", "DEL", "DEL", "DEL", "DEL", "DEL", "type:watch-1234", "DOWN", "DOWN", "CENTER")
        assertTrue(screen().toString(), screen() is HomeFragment)
    }

    @Test
    fun theAlertsSecondButtonRunsItsCallbackAndBackKeepsTheAlert() {
        openEmailForm()
        keys("type:viewer@lorbetor.test", "DOWN", "type:wrong", "DOWN", "DOWN", "CENTER")
        val first = dialog()

        // Back is the alert's cancel callback, and the sign-in alert has none: it stays.
        keys("BACK")
        assertTrue(first!!.isShowing)
        // "Try again" signs in again with the same input: the same alert comes back.
        keys("RIGHT", "CENTER")
        assertTrue(!first.isShowing)
        assertTrue(dialog() !== first)
        assertEquals(listOf("Sign-in failed", "The e-mail or password is wrong.", "OK", "Try again"), dialogTexts())
    }

    @Test
    fun anUnverifiedAddressIsOfferedTheVerificationEmailAgain() {
        server.setEmailVerified(false)
        try {
            openEmailForm()
            keys("type:viewer@lorbetor.test", "DOWN", "type:watch-1234", "DOWN", "DOWN", "CENTER")
            assertEquals(listOf("E-mail not verified", "Verify your e-mail before signing in.", "OK", "Resend e-mail"), dialogTexts())

            keys("RIGHT", "CENTER")
            assertEquals(listOf("E-mail sent", "Check your inbox for the verification e-mail.", "OK"), dialogTexts())
            assertTrue(screen() !is HomeFragment)
        } finally {
            server.setEmailVerified(true)
        }
    }

    @Test
    fun forgotPasswordSendsTheLinkToTheAddressTyped() {
        openEmailForm()
        // Below the fields: Show password, Sign in, then Forgot password. Its page takes no focus: a first key gives
        // it to Back, the page's first button, and the e-mail field stands below.
        keys("DOWN", "DOWN", "DOWN", "DOWN", "CENTER", "RIGHT", "DOWN", "type:viewer@lorbetor.test", "DOWN", "CENTER")

        assertTrue(texts().toString(), texts().containsAll(listOf("We sent a link to reset your password to viewer@lorbetor.test.", "Send again")))
        assertEquals(null, error(R.id.email_layout))
    }

    @Test
    fun getHelpShowsTheHelpPageAndBackReturnsToTheLandingPage() {
        keys("DOWN", "DOWN", "CENTER")
        screen() as GetHelpFragment
        assertEquals(listOf("Back"), texts().map { it.removePrefix("> ") })

        keys("BACK")
        screen() as SignInHomePageFragment
        assertEquals(listOf("Welcome", "Sign in", "Sign up", "Get help"), texts().map { it.removePrefix("> ") })
    }
}
