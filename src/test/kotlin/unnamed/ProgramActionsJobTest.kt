package unnamed

import android.os.Looper
import com.lorbetor.AppHost
import com.lorbetor.features.epg.navigation.ChannelPackageDialogCommand
import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.PlatformServer

/**
 * The program dialog's actions in the started app, against the backend stand-in: a favorite
 * channel's play-now dialog (from My Favorites) drops and adds the favorite (C9); the channels of
 * a package (C16) on its graph-injected dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramActionsJobTest {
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
    fun playNowDropsAndAddsTheFavorite() {
        ActionsHost.setFavorite(server.url(), "channel", "city-news", true)
        val activity = AppHost.startSignedIn()
        AppHost.click(activity, "My Favorites", menu = true)
        ActionsHost.settle(activity)
        AppHost.press(activity, "CENTER")
        ActionsHost.settle(activity)

        ActionsHost.click(activity, "Remove from favorites")
        assertFalse(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        assertTrue(ActionsHost.texts(activity).toString(), "Add to favorites" in ActionsHost.texts(activity))

        ActionsHost.click(activity, "Add to favorites")
        assertTrue(ActionsHost.isFavorite(server.url(), "channel", "city-news"))
        assertTrue(ActionsHost.texts(activity).toString(), "Remove from favorites" in ActionsHost.texts(activity))
    }

    /** No key of the started app opens it yet (the guide's package row, the bundle's value package): the app's own command does. */
    @Test
    fun channelsOfAPackageShowTheirLogosOnTheInjectedDialog() {
        val activity = AppHost.startSignedIn()
        var closed = false
        ChannelPackageDialogCommand(NavigatorImpl(activity)).execute(
            DisplayChannelsPackageDialog.Args(Package(slug = "value", name = "Value Pack"), listOf("a.example/1.png", "a.example/2.png")) { closed = true }
        )
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChannelPackageDialog>().single()
        assertEquals(2, dialog.binding.rvChannels.adapter?.itemCount)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
    }
}
