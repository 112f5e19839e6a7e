/*
 * Drives the pay-per-view ContentCarousel in a bare Robolectric activity and checks what Enter
 * passes to its two callbacks. show composes the carousel with a focus request and returns only
 * after settle has run the frames. press sends a key and settles again, so every assertion sees
 * the recomposed screen. Visible text is read from the unmerged semantics tree of the Compose root
 * that root finds under the decor view, and texts collects it.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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

/** The pay-per-view slider: a title slide opens its details, a channel slide hands on the channel its link names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp")
class ContentSliderTest {

    /**
     * Each of the 90 turns publishes snapshot writes made outside composition and then advances
     * the main looper by one 16 ms frame. That gives about 1.44 s of virtual time for focus moves
     * and slide animations to finish.
     */
    private fun settle() {
        repeat(90) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /**
     * Depth-first: a node's own Text values come before those of its children, so the list holds
     * every text in the unmerged tree.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Returns the first RootForTest found in a depth-first walk of the view tree, or null when
     * there is none; callers assert a result with !!.
     */
    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** The carousel of [slides], focused; Enter's titles go to [details], its channels to [played]. */
    private fun show(slides: List<SliderItem>, details: MutableList<Pair<String, Boolean>>, played: MutableList<Channel2> = mutableListOf()): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Remembered so the same requester survives recomposition and stays the one attached
            // to the carousel's modifier.
            val focus = remember { FocusRequester() }
            ContentCarousel(
                modifier = Modifier.focusRequester(focus),
                list = slides,
                onContinueSelected = { _, channel -> played += channel },
                onItemSelected = { _, slug, isVod -> details += slug to isVod },
            )
            // Runs once, after the first composition. Without focus, the D-pad events sent by
            // press would not reach the carousel.
            LaunchedEffect(Unit) { focus.requestFocus() }
        }
        // Lets the focus request and the first layout complete before the caller reads texts or
        // presses keys.
        settle()
        return activity
    }

    /**
     * A key press is sent as ACTION_DOWN followed by ACTION_UP, as a remote delivers it. Settling
     * afterwards lets the carousel react before the test looks.
     */
    private fun ComponentActivity.press(code: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        settle()
    }

    @Test
    fun enterOpensTheTitleOrPlaysTheLinkedChannel() {
        val slides = listOf(
            SliderItem(name = "News 24", title = "Watch now", url = "https://example.org/channels/42/news-24", sliderItemType = ContentType.CHANNEL),
            SliderItem(name = "Movie night", title = "Details", slug = "movie-night", sliderItemType = ContentType.VODMovie),
        )
        val details = mutableListOf<Pair<String, Boolean>>()
        val played = mutableListOf<Channel2>()
        val activity = show(slides, details, played)

        // The slider opens on its second slide.
        assertTrue("Movie night" in texts(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode))
        // Enter on a VODMovie slide reports its slug with isVod true.
        activity.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf("movie-night" to true), details)

        // Moves from the second slide back to the first, the channel slide.
        activity.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("News 24" in texts(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode))
        // The channel slide has no slug of its own. The played channel ends up with uuid 42 and
        // slug news-24, the last two path segments of its link, and keeps the whole link as its
        // url.
        activity.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(1, played.size)
        assertEquals("news-24", played[0].slug)
        assertEquals("42", played[0].uuid)
        assertEquals("https://example.org/channels/42/news-24", played[0].url)
        // Still one entry: Enter on the channel slide went only to onContinueSelected.
        assertEquals(1, details.size)
    }

    /** A slider of one slide opens on it, and Enter opens that slide's title. */
    @Test
    fun aSliderOfOneSlideOpensOnIt() {
        val details = mutableListOf<Pair<String, Boolean>>()
        // Only details is passed, so played defaults to a fresh list that nothing reads.
        val activity = show(listOf(SliderItem(name = "Movie night", title = "Details", slug = "movie-night", sliderItemType = ContentType.VODMovie)), details)
        assertTrue("Movie night" in texts(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode))
        activity.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf("movie-night" to true), details)
    }
}
