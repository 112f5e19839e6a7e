/*
 * Starts the app signed in, opens the settings through the left menu's Account entry and drives
 * them with D-pad keys, then reads what the window on top shows. Text is gathered depth-first from
 * the topmost showing dialog's window, or else the activity's, and from Compose semantics where a
 * Compose root appears, so the asserted lists follow the view tree's order. Each test reopens the
 * settings from the start.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.lorbetor.AppHost
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import com.lorbetor.watch.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings as a signed-in viewer reaches them: MainActivity against the backend stand-in, the left
 * menu's account entry, then the entries of the settings menu, each a dialog over the app.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest : StartedAppTest() {
    private lateinit var activity: MainActivity

    /**
     * Takes the last dialog fragment whose dialog is showing, so a dialog opened over another one
     * wins; fragments with showsDialog false and dismissed dialogs are skipped.
     */
    private fun topDialog() = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .lastOrNull { it.showsDialog && it.dialog?.isShowing == true }?.dialog

    /** The window on top: the last dialog shown, else the activity's. */
    private fun top(): View = topDialog()?.window?.decorView ?: activity.window.decorView

    /**
     * Depth-first over the view tree, appending to one shared list: an invisible view cuts off its
     * whole subtree, blank TextViews add nothing, and a Compose root adds its semantics texts
     * before any of its child views.
     */
    private fun texts(view: View = top(), out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * A node's own Text entries come before its children's, and a node holding several texts adds
     * each one.
     */
    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** The settings menu's entry [index] (My profile first), by keys. */
    private fun entry(index: Int) = AppHost.keys(activity, *Array(index) { "DOWN" }, "CENTER")

    /** A D-pad key on the window on top. */
    private fun press(key: String) = AppHost.keys(activity, key)

    /** The way in: the left menu's account entry. */
    private fun openSettings() {
        // Out of touch mode so that keys move the focus; this is set before the activity starts.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Account")
        // The screen's texts serve as the failure message when no SettingsFragment was added.
        assertTrue(AppHost.texts(activity).toString(), activity.supportFragmentManager.fragments.any { it is SettingsFragment })
    }

    @Test
    fun accountEntryOpensTheSettingsMenu() {
        openSettings()
        // The title comes first, so entry(0) is My profile and entry(6) is App details.
        assertEquals(
            listOf("Account", "My profile", "Manage devices", "Ad insertion", "Terms of service", "Privacy policy", "Support", "App details"),
            texts(),
        )
    }

    @Test
    fun myProfileListsTheAccountsEntries() {
        openSettings()
        entry(0)
        assertTrue(texts().toString(), texts().containsAll(listOf("Phone number: ", "Address: 12 Elm Street, Springfield, IL")))
        assertTrue(texts().toString(), texts().any { it.startsWith("ZIP code: ") })
    }

    @Test
    fun zipCodeIsChangedOnTheAccount() {
        openSettings()
        entry(0)
        // The ZIP code, third of the profile's entries; its field has the focus, Save stands below it.
        AppHost.keys(activity, "DOWN", "DOWN", "CENTER", "MOVE_END", "DEL", "DEL", "DEL", "DEL", "DEL", "type:10001", "DOWN", "CENTER")
        // MOVE_END and five DELs clear a five-character code before 10001 is typed.
        assertTrue(texts().toString(), "ZIP code: 10001" in texts())
    }

    @Test
    fun manageDevicesOffersTheAirTvBox() {
        openSettings()
        entry(1)
        assertTrue(texts().toString(), texts().containsAll(listOf("AirTV box", "Close")))
    }

    @Test
    fun airTvBoxShowsItsSetUpInstructions() {
        openSettings()
        entry(1)
        press("CENTER")
        assertTrue(texts().toString(), texts().containsAll(listOf("Set up your tuner box", "Get the companion app from your app store to set up the tuner box.")))
    }

    @Test
    fun termsOfServiceShowTheProjectsText() {
        openSettings()
        entry(3)
        assertTrue(texts().toString(), texts().any { it.startsWith("The service is for personal, non-commercial use") })
    }

    @Test
    fun privacyPolicyShowsTheProjectsText() {
        openSettings()
        entry(4)
        assertTrue(texts().toString(), texts().any { it.startsWith("We keep the account details you give us") })
    }

    @Test
    fun supportIsReportedAndCloses() {
        openSettings()
        entry(5)
        assertTrue(server.analyticsEvents().any { it["id"].asString == "Support" && it["type"].asString == "screen" })
        press("CENTER")
        assertTrue(texts().toString(), "My profile" in texts())
    }

    @Test
    fun appDetailsShowTheVersions() {
        openSettings()
        entry(6)
        assertTrue(texts().toString(), texts().containsAll(listOf("Version 3.0.2 (215)", "Android TV ${Build.VERSION.RELEASE}")))
    }

    @Test
    fun adInsertionShowsNoParametersBeforeAnAdStreamAndGoesBack() {
        openSettings()
        entry(2)
        assertTrue(texts().toString(), "No ad insertion parameters yet" in texts())
        press("CENTER")
        assertTrue(texts().toString(), "My profile" in texts())
    }

    @Test
    fun signOutReturnsToTheSignInPage() {
        openSettings()
        // Reads the app's own database directly; a current channel must exist before signing out,
        // or the null check at the end would prove nothing.
        val channels = ChannelDaoFactory.provide(DatabaseFactory.provide(RuntimeEnvironment.getApplication()))
        assertNotNull(runBlocking { channels.getCurrentChannel() })
        entry(7)
        press("CENTER")

        assertEquals(SignInHomePageFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass)
        // A fresh session manager over the same preferences reads what sign-out stored; an empty
        // token means signed out.
        val session = SharedPreferencesSessionManager(LocalModule.provideSharedPreferences(RuntimeEnvironment.getApplication()))
        assertEquals("", session.authToken)
        // Signing out also forgets the channel being watched.
        assertNull(runBlocking { channels.getCurrentChannel() })
    }
}
