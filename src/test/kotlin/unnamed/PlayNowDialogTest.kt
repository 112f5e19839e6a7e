package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The guide's play-now dialog for a program being recorded: stopping the recording asks first, then hands on the program and channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp")
class PlayNowDialogTest {

    private fun settle() {
        repeat(30) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** The top dialog's tree. */
    private fun dialog(): SemanticsNode = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    /** Clicks the button that shows [label]. */
    private fun click(label: String) {
        all(dialog()).first { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    @Test
    fun stoppingARunningRecordingAsksFirstThenHandsOnProgramAndChannel() {
        val channel = Channel2(name = "News 24", slug = "news-24")
        val program = EpgProgram(id = "p1", title = "Evening news", recordingStatus = RecordingStatus.RECORDING)
        val stopped = mutableListOf<Pair<EpgProgram, Channel2>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PlayNowDialog(
                channel = channel,
                program = program,
                onDismissConfirmed = { p, c -> stopped += p to c },
            )
        }
        settle()
        val shown = texts(dialog())
        assertTrue("News 24" in shown)
        assertTrue("Stop recording" in shown)
        // A program that can't be caught up offers no start over.
        assertTrue("Start over" !in shown)

        click("Stop recording")
        assertEquals(emptyList<Pair<EpgProgram, Channel2>>(), stopped)
        // The confirmation stands over the play-now dialog.
        assertTrue("Do you want to stop this recording?" in texts(dialog()))
        click("OK")
        assertEquals(listOf(program to channel), stopped)
    }
}
