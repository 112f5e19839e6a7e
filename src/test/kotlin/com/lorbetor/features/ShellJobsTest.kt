package com.lorbetor.features

import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.lorbetor.AppHost
import com.lorbetor.StartedAppTest
import com.lorbetor.features.content.ContentFragment
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.watch.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.LocalModule
import unnamed.MoreContentFragment
import unnamed.SharedPreferencesSessionManager

/**
 * The signed-in app: MainActivity against the backend stand-in, its left menu
 * driven by the D-pad, the back key, and a session whose access token expires while the app runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ShellJobsTest : StartedAppTest() {
    @Before
    fun noTouch() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_container)

    /** Keys a second apart, as a viewer presses them, so the screens' delayed focus requests run in between. */
    private fun MainActivity.keys(vararg names: String) = names.forEach { name ->
        AppHost.press(this, name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.settle(this)
    }

    @Test
    fun leftMenuOpensToTheLeftAndItsNextItemOpensItsPage() {
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Movies")
        activity.keys("UP", "LEFT")

        // Open, the menu shows its labels: the account's name, search and the backend's items.
        val texts = AppHost.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Robin V.", "Search", "Live TV", "Movies", "TV Shows", "Account")))
        activity.keys("DOWN", "CENTER")

        val page = activity.screen() as ContentFragment
        assertEquals(unnamed.ContentType2.TV_SHOW, page.requireArguments().getSerializable("content_type"))
        // Picking an item closes the menu again.
        assertTrue(AppHost.texts(activity).toString(), "TV Shows" !in AppHost.texts(activity))
    }

    @Test
    fun backReturnsScreenByScreenToLiveTvAndStaysThere() {
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Movies")
        // Down to the first row, right to its end, the card that shows more.
        activity.keys("DOWN", "DOWN", "RIGHT", "RIGHT", "RIGHT", "CENTER")
        activity.screen() as MoreContentFragment

        activity.keys("BACK")
        activity.screen() as ContentFragment
        activity.keys("BACK")
        activity.screen() as HomeFragment
        // Live TV is where back ends: another back press keeps it.
        activity.keys("BACK")
        activity.screen() as HomeFragment
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun anExpiredAccessTokenIsRenewedAndThePageStillLoads() {
        val activity = AppHost.startSignedIn()
        val session = SharedPreferencesSessionManager(LocalModule.provideSharedPreferences(RuntimeEnvironment.getApplication()))
        val token = session.authToken
        server.expireAccessTokens()

        AppHost.menu(activity, "Movies")

        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("The Long Harbor", "Watch now", "Bundled")))
        assertNotEquals(token, session.authToken)
    }
}
