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
import java.time.Duration

/** A pay-per-view carousel: it draws its titles' cards, opens the one clicked and asks for more by the carousel's slug. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp")
class ContentRowTest {

    private fun settle() {
        repeat(30) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @Test
    fun cardsOpenTheirTitleAndViewMoreNamesTheCarouselBySlug() {
        val group = ContentGroup(
            id = 7,
            slug = "new-releases",
            title = "New releases",
            items = listOf(ContentItem2(id = 1, slug = "first"), ContentItem2(id = 2, slug = "second")),
        )
        val opened = mutableListOf<String>()
        var more: Pair<String, ContentGroup>? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ContentRow(
                contentGroup = group,
                onItemClick = { opened += it.slug },
                onViewMoreClick = { slug, g -> more = slug to g },
            )
        }
        settle()

        val nodes = all(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(nodes.any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "New releases" } })
        // Two title cards, then the view-more card.
        val cards = nodes.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
        assertEquals(3, cards.size)
        cards[1]()
        settle()
        assertEquals(listOf("second"), opened)
        cards[2]()
        settle()
        assertEquals("new-releases" to group, more)
    }
}
