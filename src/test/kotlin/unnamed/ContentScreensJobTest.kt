package unnamed

import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lorbetor.AppHost
import com.lorbetor.shown
import com.lorbetor.StartedAppTest
import com.lorbetor.onScreen
import com.lorbetor.features.MainActivity
import com.lorbetor.features.content.ContentAdapter
import com.lorbetor.features.content.ContentFragment
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.watch.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.services.SubscriptionsApi

/**
 * The movie and show pages as a signed-in viewer reaches them: MainActivity on the backend stand-in, the left menu's
 * Movies and TV Shows entries, then what each page shows (the slider's Watch now, a row's cards,
 * a detail's buttons, seasons and cast).
 */
@RunWith(RobolectricTestRunner::class)
class ContentScreensJobTest : StartedAppTest() {
    private lateinit var activity: MainActivity

    /** Signed in, out of touch mode (a TV), on the page the menu entry [menu] opens. */
    private fun open(menu: String) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        activity = AppHost.startSignedIn()
        AppHost.menu(activity, menu)
        // The page's focus moves 500 ms after its rows load: that runs before the first key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.settle(activity)
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

    private fun texts() = AppHost.texts(activity).map { it.removePrefix("> ") }

    private fun assertShows(vararg expected: String) = assertTrue(texts().toString(), texts().containsAll(expected.toList()))

    private fun dialog(): DialogFragment = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun moviesPageShowsItsSliderAndRowsAndLoadsTheNextPage() {
        open("Movies")

        assertShows("The Long Harbor", "PG", "7.2", "Watch now", "Bundled", "Drama")
        // The collapsed menu's icons stand clear of Watch now and of the first row's first card (it has the focus).
        val icons = activity.findViewById<LeftMenu>(R.id.nav_menu)!!.children.filter { it.isShown }.map { it.onScreen() }.toList()
        val page = listOf(screen().requireView().findViewById<View>(R.id.bt_slider_watch_now)!!, activity.window.decorView.findFocus()).map { it.onScreen() }
        assertTrue(icons.size > 1)
        icons.forEach { icon -> page.forEach { assertFalse("$icon over $it", Rect.intersects(icon, it)) } }
        val rows = (screen() as ContentFragment).binding.contentGrid.adapter as ContentAdapter
        assertEquals(listOf("Bundled", "Drama", "Comedy"), rows.currentList.map { it.title })
        AppHost.press(activity, "DOWN")
        AppHost.press(activity, "DOWN")
        // The next page's row lands off screen, where settle sees no text change: it settles again until the row is in.
        repeat(3) { if (rows.currentList.size < 4) AppHost.settle(activity) }
        assertEquals(listOf("Bundled", "Drama", "Comedy", "Thriller"), rows.currentList.map { it.title })
    }

    @Test
    fun infoIconsPlayTheMoviesAndPayPerViewHowToVideos() {
        // UP from the first row to the info icon; on Pay Per View, UP past the featured event first (its
        // video is on cdn.example, its address with spaces).
        for ((menu, keys) in listOf("Movies" to arrayOf("UP", "CENTER"), "Pay Per View" to arrayOf("UP", "UP", "CENTER"))) {
            open(menu)
            AppHost.keys(activity, *keys)

            // Its host is the stand-in's, through the proxy port the start command sets: six seconds of
            // silent audio, played to the end and then again (the how-to player repeats it).
            val video = (screen() as PlayerFragment).binding.videoPlayer
            awaitMain(30_000) { video.isPlaying && video.duration == 5990L }
            awaitMain(30_000) { video.position >= 5000 }
            awaitMain(30_000) { video.isPlaying && video.position < 1000 }
        }
    }

    @Test
    fun viewMoreListsTheGenresTitlesAndFiltersThePremiumOnes() {
        open("Movies")
        // DOWN from the first row goes to the slider, DOWN again to the Drama row, whose last card is View more.
        AppHost.keys(activity, "DOWN", "DOWN", "RIGHT", "RIGHT", "CENTER")

        assertTrue(screen() is MoreContentFragment)
        assertShows("More Movies", "Drama", "Free", "Premium")
        val titles = activity.findViewById<RecyclerView>(R.id.rv_view_more)!!.adapter as ViewMoreAdapter
        assertEquals(setOf("The Long Harbor", "Silver Meadow"), titles.currentList.map { it.name }.toSet())
        AppHost.keys(activity, "UP", "RIGHT", "CENTER")
        assertEquals(setOf("The Long Harbor", "Glass Crown: Live Event"), titles.currentList.map { it.name }.toSet())
    }

    @Test
    fun showDetailListsSeasonsEpisodesAndCastAndSwitchesSeason() {
        open("TV Shows")
        // The Mystery row's first show.
        AppHost.keys(activity, "DOWN", "CENTER")

        assertTrue(screen() is ContentDetailFragment)
        // On demand, the latest season comes first and shows its episodes.
        assertShows("Harbor Lights", "Season 2", "Season 1", "Low Water", "Cast", "Ada Quill")
        AppHost.keys(activity, "DOWN", "RIGHT", "CENTER")
        assertShows("The Tide Turns", "Lantern Row")
        assertTrue("Low Water" !in texts())
    }

    @Test
    fun favoriteIsRemovedAfterTheConfirmationAndAddedBack() {
        open("Movies")
        // DOWN from the first row goes to the slider's Watch now.
        AppHost.keys(activity, "DOWN", "CENTER")
        assertShows("The Long Harbor", "Remove from favorites")

        AppHost.keys(activity, "RIGHT", "CENTER")
        assertTrue(dialog() is RefreshSheetFragment)
        // The prompt serves channels, movies and shows alike: it names none of them.
        assertShows("Remove it from your favorites?")
        // The dialog's Cancel has the focus; Remove stands on its left.
        AppHost.keys(activity, "LEFT", "CENTER")
        assertShows("Add to favorites")

        // The backend kept it: the title's page, opened again from the Drama row (DOWN from the slider lands on its first card), says the same.
        AppHost.keys(activity, "BACK", "DOWN", "CENTER")
        assertShows("The Long Harbor", "Add to favorites")
        AppHost.keys(activity, "RIGHT", "CENTER")
        assertShows("Remove from favorites")
    }

    @Test
    fun onDemandEpisodeOfADroppedServiceAsksForTheUpgrade() {
        val session = AppHost.signIn()
        val subscriptions = NetworkModule.provideRetrofit(OkHttpClient.Builder().addInterceptor(SessionInterceptor(session)).build())
            .create(SubscriptionsApi::class.java)
        runBlocking { subscriptions.removeSubscription("lorbetor", "android_tv", "reelhouse") }
        try {
            open("TV Shows")
            // A show on demand plays its selected episode.
            AppHost.keys(activity, "DOWN", "CENTER", "CENTER")

            // The prompt names the package that opens it, once the packages are looked up.
            awaitMain(30_000) { dialog().javaClass.simpleName == "UnavailableContentDialog" }
            val prompt = dialog()
            val shown = shownTexts(prompt.requireDialog().window!!.decorView)
            assertTrue(shown.toString(), shown.any { "Harbor Lights" in it })
        } finally {
            runBlocking { subscriptions.addSubscription("lorbetor", "android_tv", "reelhouse") }
        }
    }

    @Test
    fun whereToWatchOpensTheSourcesAppByItsDeepLink() {
        open("Movies")
        AppHost.keys(activity, "DOWN", "CENTER", "CENTER")

        assertTrue(screen() is EpisodeSourcesFragment)
        assertShows("The Long Harbor")
        // The first free source has the focus.
        AppHost.keys(activity, "CENTER")
        assertEquals(Uri.parse("reelhouse://movie/501"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun castOpensTheActorsPageWithTheirTitles() {
        open("Movies")
        AppHost.keys(activity, "DOWN", "CENTER")
        assertShows("You may also like", "Silver Meadow", "Cast", "Ada Quill")

        AppHost.keys(activity, "DOWN", "DOWN", "CENTER")
        val actor = activity.shown<ActorDetailFragment>()
        assertShows("Stage and screen actor.", "TV Shows", "Movies")
        assertTrue("Nothing could be loaded" !in texts())
        assertEquals(2, actor.binding.rvMovies.adapter!!.itemCount)
        assertEquals(1, actor.binding.rvTvShows.adapter!!.itemCount)
        AppHost.keys(activity, "CENTER")
        assertShows("Harbor Lights", "Season 1")
    }

    @Test
    fun onDemandMoviePlaysTheBackendsStream() {
        open("Movies")
        // The slider, the Drama row, then the Comedy row's first card.
        AppHost.keys(activity, "DOWN", "DOWN", "DOWN", "CENTER")
        assertShows("Silver Meadow", "Watch now")
        AppHost.keys(activity, "CENTER")

        val player = activity.shown<ContentPlayerFragment>()
        awaitMain { player.viewModel.contentStreamState.value?.data?.endsWith("/media/vod/silver-meadow.m3u8") == true }
        awaitMain { server.analyticsEvents().any { it["id"].asString == "Movie Selected" } }
        assertEquals("Silver Meadow", server.analyticsEvents().last { it["id"].asString == "Movie Selected" }["payload"].asJsonObject["movieName"].asString)
        // A movie has no next episode.
        awaitMain(30_000) { player.binding.player.isPlaying }
        assertTrue(texts().toString(), "Next episode" !in texts())
    }

    @Test
    fun onDemandEpisodePlaysItsDashStreamAndNextEpisodePlaysTheNextOne() {
        open("TV Shows")
        // The Mystery row's first show, its Season 1, then its second episode card, The Tide Turns: asked as DASH.
        AppHost.keys(activity, "DOWN", "CENTER", "DOWN", "RIGHT", "CENTER", "DOWN", "DOWN", "RIGHT", "CENTER")

        val player = activity.shown<ContentPlayerFragment>()
        awaitMain { player.viewModel.contentStreamState.value?.data?.endsWith("/harbor-lights-s1e1.mpd") == true }
        // The player is handed the pressed episode, not the season's first-listed one.
        awaitMain { server.analyticsEvents().any { it["id"].asString == "Episode Started" } }
        assertEquals("The Tide Turns", server.analyticsEvents().last { it["id"].asString == "Episode Started" }["payload"].asJsonObject["episodeName"].asString)
        awaitMain(30_000) { player.binding.player.isPlaying }
        assertTrue(texts().toString(), "Playback error" !in texts())

        // Its six seconds are all within the last 30: Next episode shows, below the controls, and plays the next one.
        awaitMain { "Next episode" in texts() }
        AppHost.pressOn(activity, "Next episode")
        awaitMain { player.viewModel.contentStreamState.value?.data?.endsWith("/harbor-lights-s1e2.mpd") == true }
        awaitMain(30_000) { player.binding.player.isPlaying }
    }
}
