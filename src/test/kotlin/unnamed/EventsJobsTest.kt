package unnamed

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.lorbetor.AppHost
import com.lorbetor.onScreen
import com.lorbetor.shown
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import com.lorbetor.features.community.navigation.CommunityFragment
import com.lorbetor.features.community.navigation.CommunityQrCodeDialog
import com.lorbetor.features.community.navigation.QrCodeDialogFragment
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.watch.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The event pages as a signed-in viewer reaches them: MainActivity against the backend stand-in, the left
 * menu's Pay Per View, Sports and Community entries, then the D-pad.
 */
@RunWith(RobolectricTestRunner::class)
class EventsJobsTest : StartedAppTest() {
    @Before
    fun noTouchScreen() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    private inline fun <reified T> MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_container) as T

    private fun settle(activity: MainActivity) = AppHost.settle(activity)

    private fun press(activity: MainActivity, vararg keys: String) = keys.forEach {
        AppHost.press(activity, it)
        settle(activity)
    }

    private fun texts(activity: MainActivity) = AppHost.texts(activity).map { it.removePrefix("> ") }.also { println(it) }

    /** A game's refresh interval passes. */
    private fun afterRefresh(activity: MainActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17))
        settle(activity)
    }

    /** The texts a dialog's window shows. */
    private fun DialogFragment.texts(): List<String> = mutableListOf<String>().also { collect(dialog!!.window!!.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    @Test
    fun payPerViewOpensAnEventViewsMoreAndPlaysAnEventsChannel() {
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Pay Per View")
        activity.screen<PayPerViewFragment>()
        settle(activity)
        assertTrue(texts(activity).toString(), texts(activity).map { it.removePrefix("> ") }.containsAll(listOf("Summit Cup Final", "The cup final, live on Field Sports.", "Drama")))

        // The Drama row's event opens its page (CENTER on its first card, which has the focus).
        press(activity, "CENTER")
        activity.screen<ContentDetailFragment>()
        assertTrue(texts(activity).toString(), "Glass Crown: Live Event" in texts(activity))
        // The row's last tile (it shows no text) opens more of the row.
        press(activity, "BACK", *Array(8) { "RIGHT" }, "CENTER")
        assertEquals(ViewMoreLink(link = "Drama", slug = "drama"), activity.screen<MoreContentFragment>().requireArguments().get("viewMoreLink"))

        // The slider's event airs on a channel: live TV plays its link and shows the event.
        press(activity, "BACK", "UP", "CENTER")
        val state = activity.screen<HomeFragment>().viewModel.state.value
        assertEquals(server.url() + "channels/field-sports/", state.channel.stream.data)
        awaitMain(60_000) { activity.screen<HomeFragment>().binding.player.isPlaying }
        assertEquals(listOf("Summit Cup Final", "Summit Cup Final"), texts(activity).take(2))
    }

    @Test
    fun payPerViewWhosePageCannotBeHadStaysOpen() {
        val activity = AppHost.startSignedIn()
        // What the page throws on the main thread would end the app.
        val thrown = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> thrown += e }
        // The backend is gone before the page opens: it has no rows.
        server.stop()
        try {
            AppHost.menu(activity, "Pay Per View")
            // Past the page's first focus (250 ms after its layout), then into the menu and back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            press(activity, "LEFT", "RIGHT")
            activity.screen<PayPerViewFragment>()
            assertEquals(emptyList<Throwable>(), thrown)
        } finally {
            thread.uncaughtExceptionHandler = handler
            server = AppHost.startBackend()
        }
    }

    @Test
    fun sportsHubShowsTheFeaturedGamesAndRefreshesALiveOne() {
        server.setScore(9002, "14", "10")
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Sports")
        activity.screen<SportsHomeFragment>()
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(
            "Rivertown Otters at Hillview Hawks", "Scheduled", "Live now", "Live", "10 - 14")))
        // The scheduled game shows when it starts as the guide shows times, "9:06 PM, Dec 15".
        assertTrue(texts(activity).toString(), texts(activity).any { Regex("\\d{1,2}:\\d{2} [AP]M, [A-Z][a-z]{2} \\d{1,2}").matches(it) })

        server.setScore(9002, "17", "10")
        afterRefresh(activity)
        assertTrue(texts(activity).toString(), "10 - 17" in texts(activity))
    }

    @Test
    fun aGameOpenedFromItsCardShowsTheLiveScore() {
        server.setScore(9002, "14", "10")
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Sports")
        press(activity, "DOWN")
        // The focused Live now card: its title, score, Live badge, clock and network logo each show, none over another.
        val card = activity.window.decorView.findFocus()
        val rects = listOf(R.id.title_text_view, R.id.score_text_view, R.id.status_text_view, R.id.time_text_view, R.id.logo_layout)
            .mapNotNull { card.findViewById<View>(it) }.filter { it.isShown && it.width > 0 && it.height > 0 }
            .map { it.onScreen() }
        assertEquals(5, rects.size)
        rects.forEachIndexed { i, a -> rects.drop(i + 1).forEach { b -> assertFalse("$a over $b", Rect.intersects(a, b)) } }
        press(activity, "CENTER")
        val dialog = activity.shown<SportItemDialog>()
        assertEquals(listOf("Lakeside Rams at Port Bay Gulls", "Field Sports", "Live", "2 06:52", "10 - 14"), dialog.texts())

        server.setScore(9002, "21", "10")
        afterRefresh(activity)
        assertEquals("10 - 21", dialog.texts().last())
    }

    @Test
    fun communityPageShowsItsPlaceOfferAndPartners() {
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Community")
        activity.screen<CommunityFragment>()
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(
            "Springfield Community", "Local events, offers and partners near you.", "Get a free library card and stream local films.",
            "See offer", "Springfield Library", "Elm Street Cafe")))
        // The page stands clear of the collapsed menu; each partner's card shows its whole name (no line cut or
        // ellipsized, each within the name's width), inside the card and clear of its logo.
        val page = activity.screen<CommunityFragment>().requireView()
        assertFalse(Rect.intersects(activity.findViewById<View>(R.id.nav_menu)!!.onScreen(), page.findViewById<View>(R.id.column)!!.onScreen()))
        val partners = page.findViewById<ViewGroup>(R.id.rv_channels)!!
        assertEquals(2, partners.childCount)
        for (card in (0 until partners.childCount).map { partners.getChildAt(it) }) {
            val name = card.findViewById<TextView>(R.id.tv_name)!!
            val room = name.width - name.totalPaddingLeft - name.totalPaddingRight
            assertTrue(name.text.toString(), name.layout.run {
                getLineEnd(lineCount - 1) == name.text.length && (0 until lineCount).all { getEllipsisCount(it) == 0 && getLineWidth(it) <= room }
            })
            assertTrue(name.text.toString(), card.onScreen().contains(name.onScreen()))
            assertFalse(name.text.toString(), Rect.intersects(name.onScreen(), card.findViewById<View>(R.id.iv_logo)!!.onScreen()))
        }
    }

    /** On a TV's screen, where the page opens on the first partner. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun aPartnerShowsItsWebsitesCode() {
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Community")
        press(activity, "RIGHT", "CENTER")
        val dialog = activity.shown<QrCodeDialogFragment>()
        assertEquals(listOf("Elm Street Cafe", "Close"), dialog.texts())
        assertTrue((dialog.binding.ivQrCode.drawable as BitmapDrawable).bitmap.width > 0)

        press(activity, "DOWN", "CENTER")
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theAdOfferShowsItsCode() {
        val activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Community")
        press(activity, "UP", "CENTER")
        val dialog = activity.shown<CommunityQrCodeDialog>()
        assertEquals(server.url() + "community/offers/library-card/", dialog.requireArguments().getString("qrCode"))
        assertTrue((dialog.binding.qrCodeImage.drawable as BitmapDrawable).bitmap.width > 0)

        press(activity, "DOWN", "CENTER")
        assertFalse(dialog.isAdded)
    }
}
