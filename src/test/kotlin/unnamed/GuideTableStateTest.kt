package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** The guide's own rules: moving the focus over channels (rows) and programs (the day's columns), and the cell width. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp")
class GuideTableStateTest {

    private lateinit var state: TvEpgTableViewState
    private lateinit var rows: LazyListState
    private lateinit var programs: LazyListState
    private val activities = mutableListOf<ActivityController<ComponentActivity>>()

    private fun activity(): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().also { activities += it }.get()

    @After
    fun closeActivities() {
        activities.forEach { it.pause().stop().destroy() }
    }

    /** Frames the composition until scrolls and animations settle. */
    private fun settle() {
        repeat(120) {
            // Writes made by the test outside a composition reach the composition through this.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** A guide of [channels] rows of [perDay] programs, laid out the way the table lays out its lists. */
    private fun guide(channels: Int, perDay: Int, cell: Dp = 200.dp) {
        val activity = activity()
        activity.setContent {
            programs = rememberLazyListState()
            rows = rememberLazyListState()
            state = rememberTvEpgTableViewState(programs, rows, channels)
            LazyColumn(state = rows, userScrollEnabled = false) {
                items(channels) {
                    LazyRow(state = programs) {
                        items(perDay) { Box(Modifier.size(cell, 120.dp)) }
                    }
                }
            }
        }
        settle()
    }

    /**
     * One guide per test run: Robolectric resets the main thread's Choreographer between tests while
     * Compose keeps the first one as its frame clock, so only one test may wait for frames.
     */
    @Test
    fun focusWalksTheDayAndTheChannelsScrollingOnlyPastTheVisibleCells() {
        guide(channels = 8, perDay = 20)
        state.setPosition(Position(program = 0, channel = 0))

        // 960 dp show programs 0-4; moving to 4 stays within them.
        repeat(4) { assertTrue(state.moveRight()) }
        settle()
        assertEquals(4, state.getPosition().program)
        assertEquals(0, programs.firstVisibleItemIndex)
        // Program 6 lies past the last visible one: the row scrolls so it is third from the start.
        repeat(2) { state.moveRight() }
        settle()
        assertEquals(6, state.getPosition().program)
        assertEquals(4, programs.firstVisibleItemIndex)
        // The day ends at its last program.
        repeat(20) { state.moveRight() }
        assertEquals(19, state.getPosition().program)

        // Back left: the row scrolls back once the program is before the first visible one.
        state.scrollToPosition(Position(program = 8, channel = 0))
        settle()
        assertEquals(8, programs.firstVisibleItemIndex)
        state.moveLeft()
        settle()
        assertEquals(7, state.getPosition().program)
        assertEquals(7, programs.firstVisibleItemIndex)
        repeat(10) { assertTrue(state.moveLeft()) }
        assertEquals(0, state.getPosition().program)

        // Up at the first channel reports the edge and stays; down stops at the last channel.
        assertFalse(state.moveUp())
        assertEquals(Position(program = 0, channel = 0), state.getPosition())
        repeat(10) { assertTrue(state.moveDown()) }
        settle()
        assertEquals(Position(program = 0, channel = 7), state.getPosition())
        assertTrue(rows.layoutInfo.visibleItemsInfo.any { it.index == 7 })
        assertTrue(state.moveUp())
        assertEquals(6, state.getPosition().channel)
    }

    @Test
    fun cellWidthSharesTheScreenLeftOfTheChannelCardAmongTheColumns() {
        var width = 0.dp
        val activity = activity()
        activity.setContent {
            width = rememberEpgWidth(
                TvEpgTableViewProps(
                    marginLeft = 10.dp, marginRight = 10.dp, externalPaddingStart = 12.dp,
                    spacingBetweenChannelAndEpg = 8.dp, spacingBetweenEpgs = 8.dp,
                    channelWidth = 208.dp, columns = 3,
                )
            )
        }
        settle()
        // (960 - 10 - 10 - 12 - 0 - 8 - 2 * 8 - 208) / 3
        assertEquals(232.dp, width)
    }
}
