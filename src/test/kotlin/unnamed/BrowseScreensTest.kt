package unnamed

import android.net.Uri
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import com.lorbetor.navigation.sharedCommands.DisplayViewMoreContentFragment
import com.lorbetor.navigation.sharedCommands.DisplayWebSourceFragment
import com.lorbetor.watch.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.PlatformServer

/**
 * The browse screens in the started app (TVApplication, MainActivity, the graph's injection) on
 * the backend stand-in: view more (D3), where to watch (D7), and the search's movie, show and
 * actor lists, each opening the title's or the actor's page.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseScreensTest {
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

    private lateinit var activity: MainActivity

    @Before
    fun startSignedIn() {
        AppHost.signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(activity)
    }

    private fun show(screen: Fragment) {
        NavigatorImpl(activity).go(R.id.main_container, screen, true)
        AppHost.settle(activity)
    }

    /** Clicks the first card of the list and returns the screen that then shows. */
    private fun clickFirst(list: Int, card: Int = 0): Fragment {
        // Lets the frames come that lay the list out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val item = activity.findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(0)!!.itemView
        (if (card == 0) item else item.findViewById(card)!!).performClick()
        AppHost.settle(activity)
        return activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
    }

    @Test
    fun viewMoreListsTheGenresTitlesAndOpensOne() {
        val link = server.url() + "guide/api/v0/lorbetor/android_tv/movies/?genre=drama"
        ViewMoreContentNavigation(NavigatorImpl(activity))
            .execute(DisplayViewMoreContentFragment.Args(ContentType2.MOVIES, link, ViewMoreLink(link, "")))
        AppHost.settle(activity)

        val texts = AppHost.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("More Movies", "Drama", "Comedy")))
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_view_more)!!.adapter!!.itemCount)
        assertTrue(clickFirst(R.id.rv_view_more) is ContentDetailFragment)
    }

    @Test
    fun whereToWatchListsTheSourcesAndOpensTheChosenOnesApp() {
        WebSourceNavigation(NavigatorImpl(activity)).execute(
            DisplayWebSourceFragment.Args(ContentDetail(slug = "the-long-harbor", name = "The Long Harbor"), Episode.EMPTY, "0", ContentType2.MOVIES)
        )
        AppHost.settle(activity)

        assertTrue("The Long Harbor" in AppHost.texts(activity))
        clickFirst(R.id.rv_free)
        assertEquals(Uri.parse("reelhouse://movie/501"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun searchListsOpenTheTitlesAndTheActorsPages() {
        show(MoviesFragment.newInstance(arrayListOf(CarouselItem(slug = "the-long-harbor", name = "The Long Harbor"))))
        assertTrue(clickFirst(R.id.movies, R.id.mcv_movie_item) is ContentDetailFragment)

        show(TvShowsFragment.newInstance(arrayListOf(CarouselItem(slug = "harbor-lights", name = "Harbor Lights"))))
        assertTrue(clickFirst(R.id.rv_tv_shows, R.id.mcv_movie_item) is ContentDetailFragment)

        show(ActorsFragment.newInstance(arrayListOf(Actor(name = "Ada Quill", slug = "ada-quill"))))
        clickFirst(R.id.rv_actors)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ActorDetailFragment })
    }
}
