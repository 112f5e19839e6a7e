package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lorbetor.AppHost
import com.lorbetor.shown
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import com.lorbetor.features.content.ContentAdapter
import com.lorbetor.features.content.ContentFragment
import com.lorbetor.watch.R
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.services.SubscriptionsApi

/**
 * D1-D9 as a signed-in viewer reaches them: MainActivity on the backend stand-in, the left menu's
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
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

    private fun texts() = AppHost.texts(activity).map { it.removePrefix("> ") }

    private fun assertShows(vararg expected: String) = assertTrue(texts().toString(), texts().containsAll(expected.toList()))

    /** Clicks card [index] of the page's row titled [row]. */
    private fun clickCard(row: String, index: Int) {
        val grid = (screen() as ContentFragment).binding.contentGrid
        val position = (grid.adapter as ContentAdapter).currentList.indexOfFirst { it.title == row }
        grid.scrollToPosition(position)
        AppHost.settle(activity)
        val cards = grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.content)!!
        clickItem(cards, index)
    }

    /** Clicks item [index] of [list] where it takes clicks (the card itself or a view on it). */
    private fun clickItem(list: RecyclerView, index: Int) {
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
        clickable(list.findViewHolderForAdapterPosition(index)!!.itemView)!!.performClick()
        AppHost.settle(activity)
    }

    private fun dialog(): DialogFragment = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun d1MoviesPageShowsItsSliderAndRowsAndLoadsTheNextPage() {
        open("Movies")

        assertShows("The Long Harbor", "PG", "7.2", "Watch now", "Bundled", "Drama")
        val rows = (screen() as ContentFragment).binding.contentGrid.adapter as ContentAdapter
        assertEquals(listOf("Bundled", "Drama", "Comedy"), rows.currentList.map { it.title })
        AppHost.press(activity, "DOWN")
        AppHost.press(activity, "DOWN")
        // The next page's row lands off screen, where settle sees no text change: it settles again until the row is in.
        repeat(3) { if (rows.currentList.size < 4) AppHost.settle(activity) }
        assertEquals(listOf("Bundled", "Drama", "Comedy", "Thriller"), rows.currentList.map { it.title })
    }

    @Test
    fun d2InfoIconPlaysTheMoviesHowToVideo() {
        // The how-to videos stand on a fixed outside address: a proxy on this machine takes the
        // player's connection instead, and answers none.
        val asked = java.util.Collections.synchronizedList(mutableListOf<String>())
        val proxy = ServerSocket(0)
        thread(isDaemon = true) {
            runCatching {
                while (true) proxy.accept().use { asked += it.getInputStream().bufferedReader().readLine() }
            }
        }
        val before = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(
                if (uri.host == "127.0.0.1") Proxy.NO_PROXY else Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", proxy.localPort))
            )
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
        try {
            open("Movies")
            (screen() as ContentFragment).binding.ivInfoIconMovies.performClick()
            AppHost.settle(activity)

            assertTrue(screen() is PlayerFragment)
            awaitMain { asked.isNotEmpty() }
            assertEquals("CONNECT media.example:443 HTTP/1.1", asked.first())
        } finally {
            ProxySelector.setDefault(before)
            proxy.close()
        }
    }

    @Test
    fun d3ViewMoreListsTheGenresTitlesAndFiltersThePremiumOnes() {
        open("Movies")
        AppHost.click(activity, "View more")

        assertTrue(screen() is MoreContentFragment)
        assertShows("More Movies", "Drama", "Free", "Premium")
        val titles = activity.findViewById<RecyclerView>(R.id.rv_view_more)!!.adapter as ViewMoreAdapter
        assertEquals(setOf("The Long Harbor", "Silver Meadow"), titles.currentList.map { it.name }.toSet())
        AppHost.click(activity, "Premium")
        assertEquals(setOf("The Long Harbor", "Glass Crown: Live Event"), titles.currentList.map { it.name }.toSet())
    }

    @Test
    fun d4ShowDetailListsSeasonsEpisodesAndCastAndSwitchesSeason() {
        open("TV Shows")
        AppHost.click(activity, "Watch now")

        assertTrue(screen() is ContentDetailFragment)
        // On demand, the latest season comes first and shows its episodes.
        assertShows("Harbor Lights", "Season 2", "Season 1", "Low Water", "Cast", "Ada Quill")
        AppHost.click(activity, "Season 1")
        assertShows("The Tide Turns", "Lantern Row")
        assertTrue("Low Water" !in texts())
    }

    @Test
    fun d5FavoriteIsRemovedAfterTheConfirmationAndAddedBack() {
        open("Movies")
        AppHost.click(activity, "Watch now")
        assertShows("The Long Harbor", "Remove from favorites")

        AppHost.click(activity, "Remove from favorites")
        val confirm = dialog() as RefreshSheetFragment
        confirm.requireDialog().window!!.decorView.findViewById<View>(R.id.btnConfirm)!!.performClick()
        AppHost.settle(activity)
        assertShows("Add to favorites")

        // The backend kept it: the title's page, opened again, says the same.
        AppHost.press(activity, "BACK")
        AppHost.click(activity, "Watch now")
        assertShows("The Long Harbor", "Add to favorites")
        AppHost.click(activity, "Add to favorites")
        assertShows("Remove from favorites")
    }

    @Test
    fun d6OnDemandEpisodeOfADroppedServiceAsksForTheUpgrade() {
        val session = AppHost.signIn()
        val subscriptions = NetworkModule.provideRetrofit(OkHttpClient.Builder().addInterceptor(SessionInterceptor(session)).build())
            .create(SubscriptionsApi::class.java)
        runBlocking { subscriptions.removeSubscription("lorbetor", "android_tv", "reelhouse") }
        try {
            open("TV Shows")
            AppHost.click(activity, "Watch now")
            // A show on demand plays its selected episode.
            AppHost.click(activity, "Watch now")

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
    fun d7WhereToWatchOpensTheSourcesAppByItsDeepLink() {
        open("Movies")
        AppHost.click(activity, "Watch now")
        AppHost.click(activity, "Watch now")

        assertTrue(screen() is EpisodeSourcesFragment)
        assertShows("The Long Harbor")
        clickItem(activity.findViewById(R.id.rv_free)!!, 0)
        assertEquals(Uri.parse("reelhouse://movie/501"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun d8CastOpensTheActorsPageWithTheirTitles() {
        open("Movies")
        AppHost.click(activity, "Watch now")
        assertShows("You may also like", "Silver Meadow", "Cast", "Ada Quill")

        AppHost.click(activity, "Ada Quill")
        val actor = activity.shown<ActorDetailFragment>()
        assertShows("Stage and screen actor.", "TV Shows", "Movies")
        assertTrue("Nothing could be loaded" !in texts())
        assertEquals(2, actor.binding.rvMovies.adapter!!.itemCount)
        assertEquals(1, actor.binding.rvTvShows.adapter!!.itemCount)
        clickItem(actor.binding.rvTvShows, 0)
        assertShows("Harbor Lights", "Season 1")
    }

    @Test
    fun d9OnDemandMoviePlaysTheBackendsStream() {
        open("Movies")
        clickCard("Comedy", 0)
        assertShows("Silver Meadow", "Watch now")
        AppHost.click(activity, "Watch now")

        val player = activity.shown<PlayerFragment2>()
        awaitMain { player.viewModel.contentStreamState.value?.data?.endsWith("/media/vod/silver-meadow.m3u8") == true }
        awaitMain { server.analyticsEvents().any { it["id"].asString == "Movie Selected" } }
        assertEquals("Silver Meadow", server.analyticsEvents().last { it["id"].asString == "Movie Selected" }["payload"].asJsonObject["movieName"].asString)
    }
}
