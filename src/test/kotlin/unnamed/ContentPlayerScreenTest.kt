package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import com.lorbetor.features.content.ContentFragment
import com.lorbetor.features.contentInfoPlayer.navigation.DisplayContentInfoPlayerFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment
import com.lorbetor.watch.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.models.SignInRequest
import remote.services.AuthApi
import remote.services.ContentApi
import stubs.backend.PlatformServer

/**
 * D9 from the app's start: a movie handed to the content player (injected by the app's graph) is
 * given to its player and reported as selected; D2: the movies page's how-to video plays in its player.
 */
@RunWith(RobolectricTestRunner::class)
class ContentPlayerScreenTest {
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

    @Test
    fun aMovieIsHandedToThePlayerAndReported() {
        val context = RuntimeEnvironment.getApplication()
        val session = SharedPreferencesSessionManager(LocalModule.provideSharedPreferences(context))
        session.authToken = runBlocking {
            NetworkModule.provideRetrofit(OkHttpClient()).create(AuthApi::class.java)
                .signIn("lorbetor", "android_tv", SignInRequest("viewer@lorbetor.test", "watch-1234", "Test TV", "test-client"))
        }.authToken!!
        val content = ContentRepositoryImpl(
            NetworkModule.provideRetrofit(OkHttpClient.Builder().addInterceptor(NetworkModule.provideSessionInterceptor(session)).build())
                .create(ContentApi::class.java),
            NetworkModule.provideAppInfoProvider(context),
        )
        val movie = runBlocking { content.getMovieDetails("the-long-harbor").getOrThrow() }
        val stream = runBlocking { content.getMovieStream("the-long-harbor").getOrThrow() }.first()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(activity)
        val shown = mutableListOf<String>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                shown += f.javaClass.simpleName
            }
        }, true)
        DisplayContentPlayerHandler(NavigatorImpl(activity)).execute(DisplayContentPlayerFragment.Args(stream, movie))
        awaitMain { server.analyticsEvents().any { it["id"].asString == "Movie Selected" } }

        val selected = server.analyticsEvents().last { it["id"].asString == "Movie Selected" }["payload"].asJsonObject
        assertEquals(movie.name, selected["movieName"].asString)
        assertEquals(listOf("PlayerFragment2"), shown)
        val screen = activity.supportFragmentManager.fragments.single() as PlayerFragment2
        awaitMain { screen.viewModel.contentStreamState.value == stream }
    }

    @Test
    fun theMoviesPagesHowToVideoPlaysInItsPlayerUntilBack() {
        val activity = AppHost.startSignedIn()
        AppHost.click(activity, "Movies", menu = true)
        val page = activity.supportFragmentManager.findFragmentById(R.id.main_container) as ContentFragment
        // The page's own command, with the backend's media in place of the outside address its info icon names.
        page.displayInfoPlayerFragment.execute(DisplayContentInfoPlayerFragment.Args(server.url() + "media/vod/howto.m3u8"))
        awaitMain { (activity.supportFragmentManager.findFragmentById(R.id.main_container) as? PlayerFragment)?.binding?.videoPlayer?.isPlaying == true }

        // Back hides the player's controls first, then leaves the player.
        AppHost.press(activity, "BACK")
        AppHost.settle(activity)
        AppHost.press(activity, "BACK")
        AppHost.settle(activity)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is ContentFragment)
    }
}
