package unnamed

import com.lorbetor.AppHost
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.watch.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant

/**
 * G1 and G2 as a signed-in viewer reaches them: the left menu's My Favorites, its tabs, and a
 * favorite channel picked with the D-pad: play-now for a channel of the viewer's package, whose
 * program then plays on live TV; the not-in-your-package prompt (C15) for one of a package not bought.
 */
@RunWith(RobolectricTestRunner::class)
class MyFavoritesJobTest : StartedAppTest() {
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_container)

    private fun openFavorites(vararg channels: String): MainActivity {
        listOf("city-news", "classic-cinema").forEach { ActionsHost.setFavorite(server.url(), "channel", it, it in channels) }
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "My Favorites")
        ActionsHost.settle(activity)
        return activity
    }

    @Test
    fun tabsShowTheFavoriteChannelsAndMovies() {
        val activity = openFavorites("city-news", "classic-cinema")
        val screen = activity.screen() as ContentTabsFragment
        val channels = AppHost.texts(activity)
        assertTrue(channels.toString(), channels.containsAll(listOf("Channels", "Shows", "Movies", "City News 24", "Classic Cinema")))

        // UP from the first channel to the Channels tab, RIGHT to Shows; a pressed tab keeps the focus: RIGHT to Movies.
        AppHost.keys(activity, "UP", "RIGHT", "CENTER")
        assertEquals(1, screen.binding.flipper.displayedChild)
        AppHost.keys(activity, "RIGHT", "CENTER")
        ActionsHost.settle(activity)
        assertTrue(screen.binding.rvMovies.isShown)
        assertEquals(listOf("the-long-harbor"), (screen.binding.rvMovies.adapter as MoviesAdapter).currentList.map { it.slug })
        assertTrue(AppHost.texts(activity).toString(), "City News 24" !in AppHost.texts(activity))
        AppHost.keys(activity, "LEFT", "LEFT", "CENTER")
        assertTrue(AppHost.texts(activity).toString(), "City News 24" in AppHost.texts(activity))
    }

    @Test
    fun aFavoriteChannelPlaysThroughPlayNowOnLiveTv() {
        // Classic Cinema comes after City News 24 and the account's Field Sports.
        val activity = openFavorites("city-news", "classic-cinema")
        AppHost.press(activity, "RIGHT")
        AppHost.press(activity, "RIGHT")
        AppHost.press(activity, "CENTER")
        ActionsHost.settle(activity)
        val playNow = ActionsHost.texts(activity)
        assertTrue(playNow.toString(), playNow.containsAll(listOf("Classic Cinema", "Play now", "Remove from favorites")))

        // Play now, the first button, has the focus.
        AppHost.keys(activity, "CENTER")
        ActionsHost.settle(activity)
        assertTrue(activity.screen().toString(), activity.screen() is HomeFragment)
        assertEquals(emptyList<String>(), ActionsHost.texts(activity))
        // Handed on to live TV: Classic Cinema's program on air now, in the app's store.
        val store = ChannelLocalDataSourceImpl(LocalModule.provideChannelDao(LocalModule.provideDatabase(RuntimeEnvironment.getApplication())))
        val stored = runBlocking { store.getCurrentEPG() }!!
        val now = Instant.now()
        assertTrue(stored.toString(), stored.slug.startsWith("classic-cinema-") && Instant.parse(stored.startTime) <= now && now < Instant.parse(stored.endTime))
    }

    @Test
    fun aFavoriteChannelOfAPackageNotBoughtOpensTheNotInYourPackagePrompt() {
        // The account's favourites, from the start, hold Field Sports of the Value Pack, which it has not bought, after City News 24.
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "My Favorites")
        ActionsHost.settle(activity)
        AppHost.press(activity, "RIGHT")
        AppHost.press(activity, "CENTER")
        ActionsHost.settle(activity)
        val prompt = ActionsHost.texts(activity)
        assertTrue(prompt.toString(), prompt.containsAll(listOf("Field Sports", "Match Day", "This channel is not included in your package.")))

        AppHost.keys(activity, "CENTER")
        ActionsHost.settle(activity)
        assertEquals(emptyList<String>(), ActionsHost.texts(activity))
    }
}
