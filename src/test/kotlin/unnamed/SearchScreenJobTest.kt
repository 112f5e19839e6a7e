package unnamed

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
import org.robolectric.annotation.Config

/**
 * The search screen as a signed-in viewer reaches it: the left menu's search item, a query typed into the
 * search box and sent with the keyboard's search key, the result tabs, and a found channel's
 * program card with what it offers (watch now, the value package, record).
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenJobTest : StartedAppTest() {
    private lateinit var activity: MainActivity

    private fun search(query: String, start: () -> MainActivity = AppHost::startSignedIn): SearchFragment {
        AppHost.clearOfAChangeover()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        activity = start()
        AppHost.menu(activity, "Search")
        val screen = activity.shown<SearchFragment>()
        // The page opens on its results; the search box stands above them.
        settleUntil { screen.binding.viewPager.adapter != null }
        AppHost.press(activity, "UP")
        assertTrue(screen.binding.etSearchText.isFocused)
        AppHost.press(activity, "type:$query")
        // The on-screen keyboard's search key.
        AppHost.press(activity, "ime:search")
        AppHost.settle(activity)
        settleUntil { screen.binding.queryText.text.toString() == "\"$query\"" }
        return screen
    }

    /** Settles until [shown]: a busy machine may bring the backend's answer after the screen's first quiet spell. */
    private fun settleUntil(shown: () -> Boolean) = repeat(10) { if (!shown()) AppHost.settle(activity) }

    private fun tabs(screen: SearchFragment) = screen.binding.tabLayout.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    /** The texts of the shown windows, dialogs included. */
    private fun texts(): List<String> = AppHost.texts(activity).map { it.removePrefix("> ") }

    private fun assertShows(vararg expected: String) = assertTrue(texts().toString(), texts().containsAll(expected.toList()))

    /** RIGHT from the first found channel's first program (its latest: they go newest first) to its program on now. */
    private fun toLive(screen: SearchFragment): Array<String> {
        val channels = screen.childFragmentManager.fragments.filterIsInstance<SearchChannelsFragment>().last { it.isVisible }
        val programs = (EpgBinding.bind(channels.binding.channelGrid.getChildAt(0)).epgList.adapter as ProgramAdapter).currentList
        return Array(programs.indexOfFirst { it.isLive }) { "RIGHT" }
    }

    /** [keys] along the program row, then CENTER on the focused program's card: its detail. */
    private fun openProgram(vararg keys: String): SearchChannelDetailFragment {
        AppHost.keys(activity, *keys, "CENTER")
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<SearchChannelDetailFragment>().last()
        awaitMain { detail.binding.title.text.isNotEmpty() }
        AppHost.settle(activity)
        return detail
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun typedQueryGivesATabPerKindFound() {
        val screen = search("harbor")

        assertEquals(listOf("Channels", "Movies", "Shows"), tabs(screen))
        assertShows("\"harbor\"")
        // UP from the first found channel's row reaches the tabs, and UP again the search box.
        AppHost.keys(activity, "UP")
        assertTrue(screen.binding.tabLayout.hasFocus())
        AppHost.keys(activity, "UP")
        assertTrue(screen.binding.etSearchText.isFocused)
        AppHost.keys(activity, "DOWN", "DOWN")
        // RIGHT along the found channel's programs, then on to the Movies page.
        repeat(8) { if (screen.binding.viewPager.currentItem == 0) AppHost.keys(activity, "RIGHT") }
        assertEquals(1, screen.binding.viewPager.currentItem)

        // A found movie opens its page.
        AppHost.keys(activity, "CENTER")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is ContentDetailFragment)
        assertShows("The Long Harbor", "Watch now")
    }

    @Test
    fun queryWithNoResultsGivesNoTabsAndTheSideListsEntryTheTrendingTitles() {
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
    fun backOnAFoundActorsPageReturnsToTheResults() {
        val screen = search("ada")
        assertEquals(listOf("Actors"), tabs(screen))

        // CENTER on the found actor opens the page, where UP from its first row reaches its Back button, not the
        // results under it; BACK returns to the results, the found actor's card focused, and BACK there to live TV.
        AppHost.keys(activity, "CENTER")
        assertShows("Ada Quill", "Stage and screen actor.")
        AppHost.keys(activity, "UP")
        assertEquals(listOf("> Back"), AppHost.focused(activity))
        AppHost.keys(activity, "BACK")
        assertTrue(texts().toString(), activity.supportFragmentManager.findFragmentById(R.id.main_container) is SearchFragment && "Stage and screen actor." !in texts())
        assertShows("\"ada\"", "Ada Quill")
        assertEquals(listOf("> FrameLayout"), AppHost.focused(activity))
        AppHost.keys(activity, "BACK")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment)
    }

    @Test
    fun freeChannelsLiveProgramIsWatchedNow() {
        val screen = search("city news")
        val detail = openProgram(*toLive(screen))
        assertEquals("City News 24", detail.binding.title.text.toString())

        // Watch now has the focus.
        AppHost.keys(activity, "CENTER")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment)
    }

    @Test
    fun aRecordingStoppedOnTheCardIsNoLongerOffered() {
        // The guide records City News 24's live program; BACK twice closes it.
        val screen = search("city news") { AppHost.openGuide().first.also { AppHost.keys(it, "DOWN", "CENTER"); AppHost.pressOn(it, "Record"); AppHost.keys(it, "BACK", "BACK") } }
        openProgram(*toLive(screen))
        AppHost.pressOn(activity, "Stop recording", "RIGHT")
        // The results are searched again, the focus back on the row's first program.
        openProgram(*toLive(screen))
        assertTrue(texts().toString(), "The day's headlines." in texts() && "Stop recording" !in texts())
    }

    @Test
    fun valuePackageIsRefusedUnpaidThenPaidItRecords() {
        val recordings = NetworkModule.provideRetrofit(OkHttpClient.Builder().addInterceptor(SessionInterceptor(AppHost.signIn())).build())
            .create(RecordingApi::class.java)
        val screen = search("field sports")
        val live = toLive(screen)
        val detail = openProgram(*live)
        assertShows("Subscribe for 4.99", "Subscribe", "Cancel")

        // The billing stand-in answers unpaid: an error, and the offer stays. Subscribe, then OK, have the focus.
        AppHost.keys(activity, "CENTER")
        assertShows("Error", "Something went wrong. Please try again.")
        AppHost.keys(activity, "CENTER")
        assertShows("Subscribe for 4.99")

        server.markAddonPaid("CHN-VAL")
        AppHost.keys(activity, "CENTER")
        awaitMain { detail.binding.watchNow.isShown }
        assertEquals("Field Sports", detail.binding.title.text.toString())
        AppHost.keys(activity, "BACK")

        // The package's later program, back LEFT at the row's start, can now be recorded (Record has the focus): the backend keeps the recording.
        val before = runBlocking { recordings.getRecordings("android_tv", "value", "lorbetor", "v7") }.size
        openProgram(*Array(live.size) { "LEFT" })
        AppHost.keys(activity, "CENTER")
        assertEquals(before + 1, runBlocking { recordings.getRecordings("android_tv", "value", "lorbetor", "v7") }.size)
    }
}
