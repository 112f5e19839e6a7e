package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lorbetor.AppHost
import com.lorbetor.shown
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.watch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import remote.services.RecordingApi
import org.robolectric.RobolectricTestRunner

/**
 * F1-F3 as a signed-in viewer reaches them: the left menu's search item, a query typed into the
 * search box and sent with the keyboard's search key, the result tabs, and a found channel's
 * program card with what it offers (watch now, the value package, record).
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenJobTest : StartedAppTest() {
    private lateinit var activity: MainActivity

    private fun search(query: String): SearchFragment {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        activity = AppHost.startSignedIn()
        AppHost.menu(activity, "Search")
        val screen = activity.shown<SearchFragment>()
        // The page opens on its results; the search box stands above them.
        AppHost.press(activity, "UP")
        assertTrue(screen.binding.etSearchText.isFocused)
        AppHost.press(activity, "type:$query")
        // The on-screen keyboard's search key.
        AppHost.press(activity, "ime:search")
        AppHost.settle(activity)
        return screen
    }

    private fun tabs(screen: SearchFragment) = screen.binding.tabLayout.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    /** The texts of the activity and of the dialogs it shows. */
    private fun texts(): List<String> = AppHost.texts(activity).map { it.removePrefix("> ") } + activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.flatMap { shown(it) }

    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun assertShows(vararg expected: String) = assertTrue(texts().toString(), texts().containsAll(expected.toList()))

    /** Clicks the card of the first found channel's program on now ([live]) or a later one. */
    private fun openProgram(screen: SearchFragment, live: Boolean): SearchChannelDetailFragment {
        val channels = screen.childFragmentManager.fragments.filterIsInstance<SearchChannelsFragment>().last { it.isVisible }
        val cards = EpgBinding.bind(channels.binding.channelGrid.getChildAt(0)).epgList
        val index = (cards.adapter as ProgramAdapter).currentList.indexOfFirst { it.isLive == live }
        cards.scrollToPosition(index)
        AppHost.settle(activity)
        cards.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        AppHost.settle(activity)
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<SearchChannelDetailFragment>().last()
        awaitMain { detail.binding.title.text.isNotEmpty() }
        AppHost.settle(activity)
        return detail
    }

    /** The Back key in [dialog]'s window. */
    private fun back(dialog: DialogFragment) {
        val window = dialog.requireDialog().window!!
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        AppHost.settle(activity)
    }

    /** Clicks the button of [detail] that shows [label]. */
    private fun press(detail: DialogFragment, label: String) {
        val root = detail.dialog?.window?.decorView ?: detail.requireView()
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == label -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(root) ?: error("no $label in ${texts()}")).performClick()
        AppHost.settle(activity)
    }

    @Test
    fun f1TypedQueryGivesATabPerKindFound() {
        val screen = search("harbor")

        assertEquals(listOf("Channels", "Movies", "Shows"), tabs(screen))
        assertShows("\"harbor\"")
        // RIGHT along the found channel's programs, then on to the Movies page.
        repeat(8) { if (screen.binding.viewPager.currentItem == 0) AppHost.keys(activity, "RIGHT") }
        assertEquals(1, screen.binding.viewPager.currentItem)

        // A found movie opens its page.
        AppHost.keys(activity, "CENTER")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is ContentDetailFragment)
        assertShows("The Long Harbor", "Watch now")
    }

    @Test
    fun f2QueryWithNoResultsGivesNoTabsAndTheSideListsEntryTheTrendingTitles() {
        val screen = search("zzzz")

        assertEquals(emptyList<String>(), tabs(screen))
        assertShows("\"zzzz\"")

        // The side list's only entry lists the trending titles: movies, then the shows' page.
        AppHost.keys(activity, "RIGHT", "CENTER")
        assertShows("\"top-trending\"")
        assertEquals(listOf("Glass Crown: Live Event", "Summit Cup Final", "The Long Harbor", "Night Train West"),
            (activity.findViewById<RecyclerView>(R.id.movies)!!.adapter as MovieAdapter).currentList.map { it.name })
        assertEquals(2, screen.binding.viewPager.adapter!!.count)
    }

    @Test
    fun f3FreeChannelsLiveProgramIsWatchedNow() {
        val detail = openProgram(search("city news"), live = true)
        assertEquals("City News 24", detail.binding.title.text.toString())

        detail.binding.watchNow.performClick()
        AppHost.settle(activity)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment)
    }

    @Test
    fun f3ValuePackageIsRefusedUnpaidThenPaidItRecords() {
        val recordings = NetworkModule.provideRetrofit(OkHttpClient.Builder().addInterceptor(SessionInterceptor(AppHost.signIn())).build())
            .create(RecordingApi::class.java)
        val screen = search("field sports")
        var detail = openProgram(screen, live = true)
        assertShows("Subscribe for 4.99", "Subscribe", "Cancel")

        // The billing stand-in answers unpaid: an error, and the offer stays.
        press(detail, "Subscribe")
        assertShows("Error", "Something went wrong. Please try again.")
        press(activity.shown<MessageDialogFragment>(), "OK")
        detail = openProgram(screen, live = true)
        assertShows("Subscribe for 4.99")

        server.markAddonPaid("CHN-VAL")
        press(detail, "Subscribe")
        awaitMain { detail.binding.watchNow.isShown }
        assertEquals("Field Sports", detail.binding.title.text.toString())
        back(detail)

        // The package's later program can now be recorded: the backend keeps the recording.
        val before = runBlocking { recordings.getRecordings("android_tv", "value", "lorbetor", "v7") }.size
        press(openProgram(screen, live = false), "Record")
        assertEquals(before + 1, runBlocking { recordings.getRecordings("android_tv", "value", "lorbetor", "v7") }.size)
    }
}
