package com.lorbetor.features.content

import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import com.lorbetor.watch.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.PlatformServer
import unnamed.SportItemDialog
import unnamed.SportsHomeFragment

/**
 * E2 as a signed-in viewer reaches it: MainActivity against the backend stand-in, the left menu's
 * Sports entry.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturedScreensJobTest {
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

    private inline fun <reified T> MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_container) as T

    @Test
    fun sportsTabShowsTheFeaturedGamesAndOpensAGame() {
        val activity = AppHost.startSignedIn()
        AppHost.click(activity, "Sports", menu = true)

        activity.screen<SportsHomeFragment>()
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("Rivertown Otters at Hillview Hawks", "Scheduled", "Live now")))
        AppHost.press(activity, "RIGHT")
        AppHost.settle(activity)
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("Lakeside Rams at Port Bay Gulls", "Live", "10 - 14")))

        AppHost.press(activity, "CENTER")
        AppHost.settle(activity)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SportItemDialog>().single()
        assertEquals("Lakeside Rams at Port Bay Gulls", dialog.binding.tvTitle.text.toString())
    }
}
