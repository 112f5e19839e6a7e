package unnamed

import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import com.lorbetor.AppHost
import com.lorbetor.features.epg.navigation.ChannelPackageDialogCommand
import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog
import com.lorbetor.features.recordings.RecordingsDialog
import com.lorbetor.features.MainActivity
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.watch.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.PlatformServer

/**
 * The program dialog's actions in the started app, against the backend stand-in: a favorite
 * channel's play-now dialog (from My Favorites) drops and adds the favorite (C9); the channels of
 * a package (C16) on its graph-injected dialog; from live TV's guide, by the D-pad, a program's
 * play-now dialog (C9): favorite, play now, start over; record a later program and stop its
 * recording once confirmed (C10, C11); the packages row's "Recordings & Favorites" tile opens
 * the panel (C12), which stops a recording (C13) and removes a favorite channel (C14), each once
 * confirmed.
 */
@Config(qualifiers = "w960dp-h540dp-land-television")
@RunWith(RobolectricTestRunner::class)
class ProgramActionsJobTest {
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
    fun playNowDropsAndAddsTheFavorite() {
        ActionsHost.setFavorite(server.url(), "channel", "city-news", true)
        val activity = AppHost.startSignedIn()
        AppHost.click(activity, "My Favorites", menu = true)
        ActionsHost.settle(activity)
        AppHost.press(activity, "CENTER")
        ActionsHost.settle(activity)

        ActionsHost.click(activity, "Remove from favorites")
        assertFalse(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        assertTrue(ActionsHost.texts(activity).toString(), "Add to favorites" in ActionsHost.texts(activity))

        ActionsHost.click(activity, "Add to favorites")
        assertTrue(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        assertTrue(ActionsHost.texts(activity).toString(), "Remove from favorites" in ActionsHost.texts(activity))
    }

    /** No key of the started app opens it yet (the guide's package row, the bundle's value package): the app's own command does. */
    @Test
    fun channelsOfAPackageShowTheirLogosOnTheInjectedDialog() {
        val activity = AppHost.startSignedIn()
        var closed = false
        ChannelPackageDialogCommand(NavigatorImpl(activity)).execute(
            DisplayChannelsPackageDialog.Args(Package(slug = "value", name = "Value Pack"), listOf("a.example/1.png", "a.example/2.png")) { closed = true }
        )
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChannelPackageDialog>().single()
        assertEquals(2, dialog.binding.rvChannels.adapter?.itemCount)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
    }

        /**
     * Compose's main-thread dispatcher outlives a test: a frame it asked for before the last test
     * ended is gone with that test's looper, and its flag would keep it from asking again.
     */
    @Before
    fun composeFramesAgain() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    private fun openGuide(): MainActivity = AppHost.startSignedIn().also { AppHost.click(it, "Guide") }

    /** D-pad keys to the guide (or to its shown dialog fragment), the app settled after each. */
    private fun MainActivity.keys(vararg keys: String) = keys.forEach { AppHost.press(this, it); ActionsHost.settle(this) }

    private fun MainActivity.guide() = supportFragmentManager.fragments.filterIsInstance<ExpandedEpgFragment>().singleOrNull()

    @Test
    fun aGuideProgramTogglesItsChannelsFavoriteAndPlaysOnLiveTv() {
        ActionsHost.setFavorite(server.url(), "channel", "classic-cinema", false)
        val activity = openGuide()
        // The grid opens on the first channel's program on air; Classic Cinema's is as many columns off as its index differs.
        // Its row lies below the Movies category's row.
        val state = activity.guide()!!.viewModel.uiState.value
        val rows = state.listItems.indexOfFirst { it is ListItem.ChannelItem && it.channel.slug == "classic-cinema" }
        val columns = state.channels[1].epgPrograms.indexOfFirst { it.isLive } - state.channels[0].epgPrograms.indexOfFirst { it.isLive }
        activity.keys("DOWN", *Array(rows) { "DOWN" }, *Array(kotlin.math.abs(columns)) { if (columns > 0) "RIGHT" else "LEFT" }, "CENTER")
        val playNow = ActionsHost.texts(activity)
        assertTrue(playNow.toString(), playNow.containsAll(listOf("Classic Cinema", "LIVE", "Play now", "Add to favorites")))

        ActionsHost.click(activity, "Add to favorites")
        assertTrue(ActionsHost.isFavorite(server.url(), "channel", "classic-cinema"))
        activity.keys("CENTER")
        assertTrue(ActionsHost.texts(activity).toString(), "Remove from favorites" in ActionsHost.texts(activity))

        ActionsHost.click(activity, "Play now")
        assertEquals(null, activity.guide())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment)
        assertTrue(AppHost.texts(activity).toString(), "Classic Cinema" in AppHost.texts(activity))
    }

    @Test
    fun aCatchUpChannelsProgramStartsOverInThePlayer() {
        val activity = openGuide()
        activity.keys("DOWN", "CENTER")
        assertTrue(ActionsHost.texts(activity).toString(), ActionsHost.texts(activity).containsAll(listOf("City News 24", "LIVE", "Start over")))

        ActionsHost.click(activity, "Start over")
        val player = activity.supportFragmentManager.findFragmentById(R.id.main_container)
        assertTrue(player.toString(), player is PlayerFragment2)
    }

    @Test
    fun aLaterProgramIsRecordedThenItsRecordingStoppedOnceConfirmed() {
        val activity = openGuide()
        activity.keys("DOWN", "RIGHT", "CENTER")
        assertTrue(ActionsHost.texts(activity).toString(), "Record" in ActionsHost.texts(activity))
        ActionsHost.click(activity, "Record")
        val recorded = ActionsHost.recordings(server.url()).single()
        assertEquals("SCHEDULED", recorded.second.uppercase())

        activity.keys("CENTER")
        ActionsHost.click(activity, "Stop recording")
        assertEquals(listOf(recorded), ActionsHost.recordings(server.url()))
        ActionsHost.click(activity, "OK")
        assertEquals(emptyList<Pair<String, String>>(), ActionsHost.recordings(server.url()))
    }

    /** From "Now playing": up to the categories, up to the packages row, right to its last tile. */
    private fun MainActivity.openRecordingsPanel(): RecordingsDialog {
        keys("UP", "UP")
        repeat(6) { if ("Recordings & Favorites" !in ActionsHost.focused(this)) keys("RIGHT") }
        keys("CENTER")
        return supportFragmentManager.fragments.filterIsInstance<RecordingsDialog>().single()
    }

    @Test
    fun theRecordingsPanelStopsARecordingOnceConfirmed() {
        val live = ActionsHost.record(server.url(), "city-news")
        val activity = openGuide()
        val panel = activity.openRecordingsPanel()
        assertTrue(ActionsHost.texts(activity).toString(), live in ActionsHost.texts(activity))

        panel.binding.rvRecordings.getChildAt(0).findViewById<android.view.View>(R.id.stop_recording)!!.performClick()
        ActionsHost.settle(activity)
        assertEquals(1, ActionsHost.recordings(server.url()).size)
        activity.supportFragmentManager.fragments.filterIsInstance<RoundedDialogFragment>().single().binding.confirmButton.performClick()
        ActionsHost.settle(activity)
        assertEquals(emptyList<Pair<String, String>>(), ActionsHost.recordings(server.url()))
    }

    @Test
    fun theRecordingsPanelRemovesAFavoriteChannelOnceConfirmed() {
        ActionsHost.setFavorite(server.url(), "channel", "city-news", true)
        val activity = openGuide()
        val panel = activity.openRecordingsPanel()
        ActionsHost.click(activity, "Favorites")
        assertTrue(ActionsHost.texts(activity).toString(), "City News 24" in ActionsHost.texts(activity))

        panel.binding.rvFavorites.getChildAt(0).findViewById<android.view.View>(R.id.delete)!!.performClick()
        ActionsHost.settle(activity)
        assertTrue(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        activity.supportFragmentManager.fragments.filterIsInstance<RefreshSheetFragment>().single().binding.btnConfirm.performClick()
        ActionsHost.settle(activity)
        assertFalse(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        assertTrue(ActionsHost.texts(activity).toString(), "City News 24" !in ActionsHost.texts(activity))
    }
}
