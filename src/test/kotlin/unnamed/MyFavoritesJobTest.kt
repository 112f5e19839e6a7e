package unnamed

import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.watch.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.PlatformServer

/**
 * G1 and G2 as a signed-in viewer reaches them: the left menu's My Favorites, its tabs, and a
 * favorite channel picked with the D-pad: play-now for a channel of the viewer's package, then
 * live TV on it; the not-in-your-package prompt (C15) for one of a package not bought.
 */
@RunWith(RobolectricTestRunner::class)
class MyFavoritesJobTest {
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

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_container)

    private fun openFavorites(vararg channels: String): MainActivity {
        listOf("city-news", "classic-cinema", "field-sports").forEach { ActionsHost.setFavorite(server.url(), "channel", it, it in channels) }
        val activity = AppHost.startSignedIn()
        AppHost.click(activity, "My Favorites", menu = true)
        ActionsHost.settle(activity)
        return activity
    }

    @Test
    fun aFavoriteChannelPlaysThroughPlayNowOnLiveTv() {
        val activity = openFavorites("city-news", "classic-cinema")
        AppHost.press(activity, "RIGHT")
        AppHost.press(activity, "CENTER")
        ActionsHost.settle(activity)
        val playNow = ActionsHost.texts(activity)
        assertTrue(playNow.toString(), playNow.containsAll(listOf("Classic Cinema", "Play now", "Remove from favorites")))

        ActionsHost.click(activity, "Play now")
        assertTrue(activity.screen().toString(), activity.screen() is HomeFragment)
        assertEquals(emptyList<String>(), ActionsHost.texts(activity))
    }

    @Test
    fun aFavoriteChannelOfAPackageNotBoughtOpensTheNotInYourPackagePrompt() {
        val activity = openFavorites("field-sports")
        AppHost.press(activity, "CENTER")
        ActionsHost.settle(activity)
        val prompt = ActionsHost.texts(activity)
        assertTrue(prompt.toString(), "Field Sports" in prompt)
    }
}
