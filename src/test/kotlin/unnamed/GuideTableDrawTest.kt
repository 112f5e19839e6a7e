package unnamed

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** The guide table as the guide screen hosts it: it draws a day of each channel's programs and walks them with the remote. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp")
class GuideTableDrawTest {

    private val start: Instant = Instant.now().truncatedTo(ChronoUnit.HOURS).minus(Duration.ofHours(2))

    /** 24 hourly programs from two hours ago: the third one is on now. */
    private fun channel(number: Int) = Channel2(
        lcn = "$number",
        name = "Channel $number",
        slug = "channel-$number",
        epgPrograms = (0 until 24).map { hour ->
            EpgProgram(
                id = "$number-$hour",
                title = "Program $number.$hour",
                description = "About $number.$hour",
                startTime = iso(start.plus(Duration.ofHours(hour.toLong()))),
                endTime = iso(start.plus(Duration.ofHours(hour + 1L))),
            )
        },
    )

    private fun iso(instant: Instant) = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(instant.atOffset(java.time.ZoneOffset.UTC))

    private fun settle() {
        repeat(60) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @Test
    fun drawsTheDayAndOpensTheProgramTheRemoteMovesTo() {
        val channels = (1..3).map { channel(it) }
        var clicked: Pair<Channel2, EpgProgram>? = null
        var boundary = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val focus = remember { FocusRequester() }
            TvEpgTableView(
                modifier = Modifier.focusRequester(focus),
                items = channels.map { ListItem.ChannelItem(it) },
                horizontalScrollState = rememberLazyListState(),
                verticalScrollState = rememberLazyListState(),
                onProgramClick = { channel, program -> clicked = channel to program },
                onBoundaryReached = { boundary++ },
            )
            LaunchedEffect(Unit) { focus.requestFocus() }
        }
        settle()

        val shown = texts(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.containsAll(listOf("1 Channel 1", "3 Channel 3", "Program 2.0", "About 2.1", "Program 3.2")))
        // Only the program on now is marked live; the others show their times.
        assertEquals(3, shown.count { it == "LIVE" })
        val time = DateTimeFormatter.ofPattern("h:mm a").withZone(ZoneId.systemDefault())
        assertTrue("${time.format(start)} - ${time.format(start.plus(Duration.ofHours(1)))}" in shown)

        fun press(code: Int) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            settle()
        }
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(1, boundary)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("channel-2", clicked?.first?.slug)
        assertEquals("Program 2.2", clicked?.second?.title)
    }
}
