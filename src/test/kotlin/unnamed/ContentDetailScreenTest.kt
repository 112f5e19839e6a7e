package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import com.lorbetor.features.content.ContentFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentFragment
import com.lorbetor.watch.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.PlatformServer

/**
 * D4 and D7 in the started app: the TV shows page opens a show's detail through the graph's
 * ContentDetailNavigation; it shows the show with its seasons and episodes, and an episode of a
 * show that isn't on demand opens the places it can be watched.
 */
@RunWith(RobolectricTestRunner::class)
class ContentDetailScreenTest {
    companion object {
        private lateinit var server: PlatformServer

        /** Before the application: the app reads its base URL settings when it builds its clients. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppHost.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = server.stop()
    }

    @Test
    fun showDetailListsSeasonsAndEpisodesAndAnEpisodeOpensItsSources() {
        AppHost.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(activity)
        activity.displayContentFragment.execute(DisplayContentFragment.Args(ContentType2.TV_SHOW))
        AppHost.settle(activity)

        val shows = activity.supportFragmentManager.findFragmentById(R.id.main_container) as ContentFragment
        shows.displayContentDetailFragment.execute(DisplayContentDetailFragment.Args("harbor-lights", false, ContentType2.TV_SHOW))
        AppHost.settle(activity)
        val texts = AppHost.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Harbor Lights", "Season 1", "Season 2", "The Tide Turns", "Lantern Row", "Ada Quill")))

        activity.findViewById<RecyclerView>(R.id.rv_episodes)!!.getChildAt(0).performClick()
        AppHost.settle(activity)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is EpisodeSourcesFragment)
    }
}
