package unnamed

import android.os.Looper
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
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

/**
 * The favorites as a signed-in viewer reaches them: the left menu's My Favorites, its tabs, and a
 * favorite channel picked with the D-pad: play-now for a channel of the viewer's package, whose
 * program then plays on live TV; the not-in-your-package prompt for one of a package not bought;
 * on-demand titles added to and removed from the favorites on their own pages.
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

    /** On a TV's screen, where the Channels tab's six columns of cards fit. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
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

    /** On the title's page that [keys] open from the menu's [page], Add or Remove (after its confirmation) by keys, then back to live TV. */
    private fun toggleFavorite(activity: MainActivity, page: String, vararg keys: String, add: Boolean) {
        AppHost.menu(activity, page)
        // The page's focus moves 500 ms after its rows load: that runs before the first key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.settle(activity)
        AppHost.keys(activity, *keys, "RIGHT", "CENTER")
        // Remove asks first: its dialog's Cancel has the focus, Remove stands on its left.
        if (!add) AppHost.keys(activity, "LEFT", "CENTER")
        assertTrue(AppHost.texts(activity).toString(), "> ${if (add) "Remove from" else "Add to"} favorites" in AppHost.texts(activity))
        AppHost.keys(activity, "BACK", "BACK")
    }

    @Test
    fun onDemandTitlesFavoredOnTheirPagesShowInTheShowsAndMoviesTabs() {
        val activity = AppHost.startSignedIn()
        // Silver Meadow: the Movies page's slider, the Drama row, then the Comedy row's first card; Harbor Lights: the Mystery row's first show.
        toggleFavorite(activity, "Movies", "DOWN", "DOWN", "DOWN", "CENTER", add = true)
        toggleFavorite(activity, "TV Shows", "DOWN", "CENTER", add = true)

        AppHost.menu(activity, "My Favorites")
        ActionsHost.settle(activity)
        val screen = activity.screen() as ContentTabsFragment
        AppHost.keys(activity, "UP", "RIGHT", "CENTER")
        assertEquals(listOf("harbor-lights"), (screen.binding.rvShows.adapter as CoverListAdapter).currentList.map { it.slug })
        AppHost.keys(activity, "RIGHT", "CENTER")
        ActionsHost.settle(activity)
        assertEquals(listOf("the-long-harbor", "silver-meadow"), (screen.binding.rvMovies.adapter as MoviesAdapter).currentList.map { it.slug })
        // Each card shows its art, over the whole card.
        val grid = screen.binding.rvMovies
        awaitMain {
            grid.childCount == 2 && (0 until 2).map { MovieItemBinding.bind(grid.getChildAt(it)) }.all { it.ivCover.drawable != null && it.ivCover.width == it.mcvMovieItem.width }
        }
        // Back to Shows: DOWN reaches Harbor Lights' card, its art over a show card, drawn focused; CENTER opens its page.
        AppHost.keys(activity, "LEFT", "CENTER", "DOWN")
        val show = CoverItemBinding.bind(screen.binding.rvShows.getChildAt(0))
        awaitMain { show.cover.drawable != null }
        assertTrue(show.container.isFocused && show.cover.width == activity.resources.getDimensionPixelSize(R.dimen.tv_show_item_width))
        assertTrue(android.R.attr.state_focused in show.container.foreground.state)
        AppHost.keys(activity, "CENTER")
        ActionsHost.settle(activity)
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("Harbor Lights", "Remove from favorites")))

        AppHost.keys(activity, "BACK", "BACK")
        toggleFavorite(activity, "Movies", "DOWN", "DOWN", "DOWN", "CENTER", add = false)
        toggleFavorite(activity, "TV Shows", "DOWN", "CENTER", add = false)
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
