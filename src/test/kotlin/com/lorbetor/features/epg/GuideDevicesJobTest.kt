package com.lorbetor.features.epg

import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.PlatformServer
import unnamed.ExpandedEpgFragment
import unnamed.LoginDialogFragment

/**
 * The guide's tuner boxes and premium service (C18, C21) as a signed-in viewer reaches them:
 * MainActivity, live TV's Guide button, then the D-pad up to the guide's packages row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class GuideDevicesJobTest {
    companion object {
        private lateinit var server: PlatformServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppHost.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = server.stop()
    }

    private fun openGuide(): Pair<MainActivity, ExpandedEpgFragment> {
        val activity = AppHost.startSignedIn()
        AppHost.click(activity, "Guide")
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<ExpandedEpgFragment>().single()
    }

    private fun keys(activity: MainActivity, vararg keys: String) = keys.forEach {
        AppHost.press(activity, it)
        AppHost.settle(activity)
    }

    /** C21: the Vidgo tile asks for the Vidgo account first; signing in switches the guide to Vidgo. */
    @Test
    fun theVidgoPackageAsksToSignInToVidgoFirst() {
        val (activity, guide) = openGuide()
        // Up from Now playing to the categories, then the packages row: Lorbetor Free TV, Value Pack, Vidgo.
        keys(activity, "UP", "UP", "RIGHT", "RIGHT", "CENTER")
        val login = activity.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()

        keys(activity, "DOWN", "DOWN", "type:viewer@lorbetor.test", "DOWN", "type:watch-1234")
        login.binding.formSignIn.signIn.performClick()
        AppHost.settle(activity)

        assertTrue(activity.supportFragmentManager.fragments.none { it is LoginDialogFragment })
        assertEquals("vidgo", guide.viewModel.selectedPackageSlug)
    }
}
