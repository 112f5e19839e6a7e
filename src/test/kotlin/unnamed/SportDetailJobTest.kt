package unnamed

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lorbetor.core.remoteConfig.RemoteConfig
import com.lorbetor.features.sport.navigation.DisplaySportDetailDialog
import com.lorbetor.features.sport.navigation.SportDetailNavigator
import com.lorbetor.watch.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * E3: a game's dialog, opened by its command with the game the backend stand-in gives, shows the
 * live score and takes the updates the sports page pushes to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportDetailJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    /** The refresh intervals are not read on a game's detail. */
    private val noRemoteConfig = Proxy.newProxyInstance(
        RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as RemoteConfig

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun gameDialogShowsTheLiveScoreAndTakesItsUpdates() {
        val sports = SportsUseCase(SportsRepositoryImpl(backend.api(), backend.appInfo, SportLocalDataSourceImpl(), noRemoteConfig))
        val game = runBlocking { sports.getGameDetail("mfl", 9002).getOrThrow() }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        val listener = SportDetailNavigator(NavigatorImpl(activity)).execute(DisplaySportDetailDialog.Args(game))
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SportItemDialog>().single()
        assertEquals("Lakeside Rams at Port Bay Gulls", dialog.binding.tvTitle.text.toString())
        assertEquals("10 - 14", dialog.binding.tvScore.text.toString())

        assertTrue(listener.onSportItemChanged(game.copy(scoreMetadata = game.scoreMetadata.copy(homeTeamScore = "21"))))
        assertEquals("10 - 21", dialog.binding.tvScore.text.toString())

        dialog.dismiss()
        idle()
        assertFalse(listener.onSportItemChanged(game))
    }
}
