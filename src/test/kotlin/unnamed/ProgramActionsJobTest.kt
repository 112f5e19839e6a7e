package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.AppHost
import com.lorbetor.shown
import com.lorbetor.StartedAppTest
import com.lorbetor.features.recordings.RecordingsDialog
import com.lorbetor.features.MainActivity
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.watch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program dialog's actions in the started app, against the backend stand-in: a favorite
 * channel's play-now dialog (from My Favorites) drops and adds the favorite; from live TV's guide, by the D-pad, a program's
 * play-now dialog: favorite, play now, the start over of a program on air (none for an ended one, nor Record); a program
 * recorded and its recording stopped once confirmed; the packages row's "Recordings & Favorites" tile opens
 * the panel, which plays one of the account's recorded programs and deletes another once confirmed, stops a recording and removes a
 * favorite channel, each once confirmed.
 */
@Config(qualifiers = "w960dp-h540dp-land-television")
@RunWith(RobolectricTestRunner::class)
class ProgramActionsJobTest : StartedAppTest() {
    @Test
    fun playNowDropsAndAddsTheFavorite() {
        // City News 24 last among the favorites, after the account's Field Sports, whatever the tests before did.
        ActionsHost.setFavorite(server.url(), "channel", "city-news", false)
        ActionsHost.setFavorite(server.url(), "channel", "city-news", true)
        ActionsHost.setFavorite(server.url(), "channel", "classic-cinema", false)
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "My Favorites")
        ActionsHost.settle(activity)
        // RIGHT past the account's Field Sports to City News 24.
        activity.keys("RIGHT", "CENTER")

        AppHost.pressOn(activity, "Remove from favorites", "RIGHT")
        assertFalse(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        assertTrue(ActionsHost.texts(activity).toString(), "Add to favorites" in ActionsHost.texts(activity))

        AppHost.pressOn(activity, "Add to favorites", "RIGHT")
        assertTrue(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        assertTrue(ActionsHost.texts(activity).toString(), "Remove from favorites" in ActionsHost.texts(activity))
    }

    /** D-pad keys to the guide (or to its shown dialog fragment), the app settled after each. */
    private fun MainActivity.keys(vararg keys: String) = keys.forEach { AppHost.press(this, it); ActionsHost.settle(this) }

    private fun MainActivity.guide() = supportFragmentManager.fragments.filterIsInstance<ExpandedEpgFragment>().singleOrNull()

    @Test
    fun aGuideProgramTogglesItsChannelsFavoriteAndPlaysOnLiveTv() {
        ActionsHost.setFavorite(server.url(), "channel", "classic-cinema", false)
        val activity = AppHost.openGuide().first
        // The grid opens on the first channel's program on air; Classic Cinema's is as many columns off as its index differs.
        // Its row lies below the Movies category's row.
        val state = activity.guide()!!.viewModel.uiState.value
        val rows = state.listItems.indexOfFirst { it is ListItem.ChannelItem && it.channel.slug == "classic-cinema" }
        val columns = state.channels[1].epgPrograms.indexOfFirst { it.isLive } - state.channels[0].epgPrograms.indexOfFirst { it.isLive }
        activity.keys("DOWN", *Array(rows) { "DOWN" }, *Array(kotlin.math.abs(columns)) { if (columns > 0) "RIGHT" else "LEFT" }, "CENTER")
        val playNow = ActionsHost.texts(activity)
        assertTrue(playNow.toString(), playNow.containsAll(listOf("Classic Cinema", "LIVE", "Play now", "Add to favorites")))

        AppHost.pressOn(activity, "Add to favorites")
        assertTrue(ActionsHost.isFavorite(server.url(), "channel", "classic-cinema"))
        // The dialog closed; the focus is back on the program picked.
        activity.keys("CENTER")
        assertTrue(ActionsHost.texts(activity).toString(), "Remove from favorites" in ActionsHost.texts(activity))

        AppHost.pressOn(activity, "Play now")
        assertEquals(null, activity.guide())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment)
        assertTrue(AppHost.texts(activity).toString(), "Classic Cinema" in AppHost.texts(activity))
    }

    @Test
    fun aCatchUpChannelsProgramOnAirStartsOverInThePlayer() {
        val activity = AppHost.openGuide().first
        // The next program has not started, the one before has ended: neither starts over, nor is the ended one recorded.
        activity.keys("DOWN", "RIGHT", "CENTER")
        assertTrue(ActionsHost.texts(activity).toString(), "Start over" !in ActionsHost.texts(activity))
        activity.keys("BACK", "LEFT", "LEFT", "CENTER")
        val ended = ActionsHost.texts(activity)
        assertTrue(ended.toString(), "City News 24" in ended && "LIVE" !in ended && "Start over" !in ended && "Record" !in ended)
        activity.keys("BACK", "RIGHT", "CENTER")
        val playNow = ActionsHost.texts(activity)
        assertTrue(playNow.toString(), playNow.containsAll(listOf("City News 24", "LIVE", "Start over")))

        // The player plays the program's catch-up copy, as the stand-in's catch-up route gives it.
        AppHost.pressOn(activity, "Start over")
        val player = activity.shown<ContentPlayerFragment>()
        awaitMain { player.viewModel.contentStreamState.value?.data?.contains("/media/catchup/city-news-") == true }
        awaitMain(30_000) { player.binding.player.isPlaying }
        assertTrue(AppHost.texts(activity).toString(), "Playback error" !in AppHost.texts(activity))
    }

    @Test
    fun aProgramIsRecordedAndItsRecordingStoppedOnceConfirmed() {
        val before = ActionsHost.recordings(server.url())
        val activity = AppHost.openGuide().first
        activity.keys("DOWN", "CENTER")
        AppHost.pressOn(activity, "Record")
        assertEquals(before.size + 1, ActionsHost.recordings(server.url()).size)
        activity.keys("CENTER")
        AppHost.pressOn(activity, "Stop recording")
        assertEquals(before.size + 1, ActionsHost.recordings(server.url()).size)
        AppHost.pressOn(activity, "OK")
        assertEquals(before, ActionsHost.recordings(server.url()))
    }

    /** From "Now playing": up to the categories, up to the packages row and into it, right to its last tile. */
    private fun MainActivity.openRecordingsPanel(): RecordingsDialog {
        keys("UP", "UP", "CENTER")
        repeat(10) { if ("Recordings & Favorites" !in ActionsHost.focused(this)) keys("RIGHT") }
        keys("CENTER")
        return shown<RecordingsDialog>()
    }

    /** DOWN to the panel's row that shows [title], RIGHT to its button [id] (none: the row), CENTER. */
    private fun MainActivity.pressRowButton(panel: RecordingsDialog, title: String, id: Int = View.NO_ID) {
        repeat(6) { if (panel.requireDialog().currentFocus?.let { ActionsHost.shows(it, title) } != true) keys("DOWN") }
        repeat(3) { if (panel.requireDialog().currentFocus!!.id != id) keys("RIGHT") }
        assertEquals(id, panel.requireDialog().currentFocus!!.id)
        keys("CENTER")
    }

    @Test
    fun theRecordingsPanelPlaysARecordedProgram() {
        // The account's recordings, from the start, hold Classic Cinema's Night Train West.
        val activity = AppHost.openGuide().first
        val panel = activity.openRecordingsPanel()
        assertTrue(ActionsHost.texts(activity).toString(), "Night Train West" in ActionsHost.texts(activity))
        activity.pressRowButton(panel, "Night Train West", R.id.play)
        // Its own stream, the recording's.
        val player = activity.shown<ContentPlayerFragment>()
        awaitMain { player.viewModel.contentStreamState.value?.data?.contains("/media/dvr/classic-cinema-") == true }
        awaitMain(30_000) { player.binding.player.isPlaying }
        assertTrue(AppHost.texts(activity).toString(), "Playback error" !in AppHost.texts(activity))
    }

    @Test
    fun theRecordingsPanelDeletesARecordedProgramOnceConfirmed() {
        // The account's recordings, from the start, hold City News 24's Weather Watch.
        val activity = AppHost.openGuide().first
        val panel = activity.openRecordingsPanel()
        // The tab shows its rows only: no empty labels, and a row's button label only while the button has the focus.
        assertTrue(AppHost.texts(activity).toString(), "No recordings yet" !in AppHost.texts(activity))
        assertTrue(ActionsHost.texts(activity).toString(), ActionsHost.texts(activity).none { it == "Remove" || it == "Stop recording" })
        val before = ActionsHost.recordings(server.url())
        activity.pressRowButton(panel, "Weather Watch", R.id.delete)
        AppHost.pressOn(activity, "Cancel")
        assertEquals(before, ActionsHost.recordings(server.url()))
        // Delete has the focus again, with its label; its dialog's Yes lies UP from Cancel.
        assertTrue(ActionsHost.texts(activity).toString(), "Remove" in ActionsHost.texts(activity))
        // RIGHT on the row's last button leaves the focus on it, in Weather Watch's row, its background drawn.
        activity.keys("RIGHT")
        val focus = panel.requireDialog().currentFocus!!
        val row = generateSequence(focus) { it.parent as? View }.first { it.parent is RecyclerView }
        assertTrue(ActionsHost.texts(activity).toString(), focus.id == R.id.delete && ActionsHost.shows(row, "Weather Watch"))
        assertTrue(row!!.findViewById<View>(R.id.delete_bg)!!.run { isShown && width > 0 })
        activity.keys("CENTER")
        AppHost.pressOn(activity, "Yes", "UP")
        assertEquals(before.size - 1, ActionsHost.recordings(server.url()).size)
        assertTrue(ActionsHost.texts(activity).toString(), "Weather Watch" !in ActionsHost.texts(activity))
    }

    @Test
    fun theRecordingsPanelStopsARecordingOnceConfirmed() {
        val before = ActionsHost.recordings(server.url())
        val live = ActionsHost.record(server.url(), "city-news")
        val activity = AppHost.openGuide().first
        val panel = activity.openRecordingsPanel()
        assertTrue(ActionsHost.texts(activity).toString(), live in ActionsHost.texts(activity))

        activity.pressRowButton(panel, live, R.id.stop_recording)
        assertEquals(before.size + 1, ActionsHost.recordings(server.url()).size)
        AppHost.pressOn(activity, "Yes", "UP")
        assertEquals(before, ActionsHost.recordings(server.url()))
        assertTrue(ActionsHost.texts(activity).toString(), live !in ActionsHost.texts(activity))
    }

    @Test
    fun theRecordingsPanelRemovesAFavoriteChannelOnceConfirmedAndPlaysOne() {
        ActionsHost.setFavorite(server.url(), "channel", "city-news", true)
        ActionsHost.setFavorite(server.url(), "channel", "classic-cinema", true)
        val activity = AppHost.openGuide().first
        val panel = activity.openRecordingsPanel()
        // DOWN from the Recordings tab goes into its list, UP from there to the Favorites tab.
        activity.keys("DOWN", "UP", "CENTER")
        assertTrue(ActionsHost.texts(activity).toString(), "City News 24" in ActionsHost.texts(activity))

        activity.pressRowButton(panel, "City News 24", R.id.delete)
        assertTrue(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        AppHost.pressOn(activity, "Remove", "LEFT")
        assertFalse(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        assertTrue(ActionsHost.texts(activity).toString(), "City News 24" !in ActionsHost.texts(activity))

        // A favourite played from the panel (UP from the next row's Remove to the tab, DOWN to the row): the panel and
        // the guide make way for live TV.
        activity.keys("UP")
        activity.pressRowButton(panel, "Classic Cinema")
        assertEquals(null, activity.guide())
        assertTrue(AppHost.texts(activity).toString(), "Classic Cinema" in AppHost.texts(activity))
    }
}
