package unnamed

import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.PlatformServer

/**
 * F2 in the app as it starts (TVApplication, MainActivity): a typed query gives the search screen a
 * tab per kind of result, and a program of a found channel opens that channel's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SearchScreenJobTest {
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
    fun typedQueryGivesResultTabsAndAProgramOpensItsChannel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(activity)
        SearchNavigation(NavigatorImpl(activity)).execute()
        AppHost.settle(activity)
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()

        screen.binding.etSearchText.setText("harbor")
        screen.binding.etSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.settle(activity)
        val tabs = screen.binding.tabLayout
        assertEquals(listOf("Channels", "Movies", "Shows"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The found channel's latest program (a later one, so the detail offers to learn more).
        val channels = screen.childFragmentManager.fragments.filterIsInstance<SearchChannelsFragment>().single()
        val card = EpgBinding.bind(channels.binding.channelGrid.getChildAt(0)).epgList.getChildAt(0)
        val programName = ProgramCardBinding.bind(card).tvTitle.text.toString()
        card.performClick()
        AppHost.settle(activity)
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<SearchChannelDetailFragment>().single()
        val until = System.currentTimeMillis() + 10_000
        while (detail.binding.title.text.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("Harbor" in programName)
        assertEquals(programName, detail.binding.title.text.toString())
    }
}
