package com.lorbetor.features.home

import android.widget.Button
import androidx.core.view.children
import com.lorbetor.AppHost
import com.lorbetor.shown
import com.lorbetor.StartedAppTest
import com.lorbetor.features.MainActivity
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.uiLogic.videoPlayer.VideoPlayer
import com.lorbetor.watch.R
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ClosedCaptionsDialog
import unnamed.LocalModule
import unnamed.MenuState
import unnamed.SharedPreferencesSessionManager
import unnamed.SubtitleState
import unnamed.awaitMain

/**
 * Live TV, the screen a signed-in start lands on: it plays the backend's stream of the
 * channel, zaps with the remote, favourites the channel and turns closed captions on.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvJobTest : StartedAppTest() {
    private val MainActivity.home get() = supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment

    /** Live TV once its channel loaded (device discovery waits on the clock) and plays. */
    private fun MainActivity.playing(): HomeFragment {
        awaitMain(60_000) { (supportFragmentManager.findFragmentById(R.id.main_container) as? HomeFragment)?.let { !it.viewModel.state.value.isLoading && it.binding.player.isPlaying } == true }
        AppHost.settle(this)
        return home
    }

    private fun stream(channel: String) = server.url() + "media/live/$channel.m3u8"

    @Test
    fun liveTvPlaysTheFirstChannelsStreamAndShowsItsLiveProgram() {
        val activity = AppHost.startSignedIn()
        val home = activity.playing()
        val state = home.viewModel.state.value
        assertEquals(stream("city-news"), state.channel.stream.data)
        assertTrue(state.epg.isLive)
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("City News 24", state.epg.title, "Guide")))
    }

    @Test
    fun channelUpAndDownZapAndLiveTvResumesTheLastChannel() {
        val activity = AppHost.startSignedIn()
        activity.playing()

        AppHost.press(activity, "CHANNEL_UP")
        var home = activity.playing()
        assertEquals("Classic Cinema", home.viewModel.state.value.channel.name)
        assertEquals(stream("classic-cinema"), home.viewModel.state.value.channel.stream.data)

        AppHost.menu(activity, "Movies")
        AppHost.press(activity, "BACK")
        home = activity.playing()
        assertEquals(stream("classic-cinema"), home.viewModel.state.value.channel.stream.data)

        // A new start resumes the last channel.
        val again = AppHost.startSignedIn()
        home = again.playing()
        assertEquals(stream("classic-cinema"), home.viewModel.state.value.channel.stream.data)

        AppHost.press(again, "DPAD_DOWN")
        home = again.playing()
        assertEquals("City News 24", home.viewModel.state.value.channel.name)
        assertEquals(stream("city-news"), home.viewModel.state.value.channel.stream.data)
    }

    @Test
    fun upAndDownZapEachTimeOnceTheInfoBarHides() {
        val activity = AppHost.startSignedIn()
        activity.playing()
        // A zap hides the info bar: the focus falls on the collapsed menu, which passes UP and DOWN on.
        listOf("UP" to "Classic Cinema", "UP" to "City News 24", "DOWN" to "Classic Cinema").forEach { (key, channel) ->
            AppHost.keys(activity, key)
            assertEquals(channel, activity.playing().viewModel.state.value.channel.name)
        }
        AppHost.keys(activity, "LEFT")
        assertEquals(MenuState.Expanded, activity.findViewById<LeftMenu>(R.id.nav_menu)!!.state)
    }

    @Test
    fun afterAZapThePlayersListenerHearsAPauseOnce() {
        val activity = AppHost.startSignedIn()
        activity.playing()
        AppHost.press(activity, "CHANNEL_UP")
        val heard = mutableListOf<Boolean>()
        activity.playing().binding.player.setListener(object : VideoPlayer.VideoPlayerListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { heard += isPlaying }
        })
        // INFO shows the bar again, RIGHT twice from Favorite to Closed captions, whose CENTER pauses.
        AppHost.keys(activity, "INFO", "RIGHT", "RIGHT", "CENTER")
        assertEquals(listOf(false), heard)
    }

    /** The backend's own answer to whether the signed-in account has the channel among its favourites. */
    private fun backendFavorite(channel: String): Boolean {
        val token = SharedPreferencesSessionManager(LocalModule.provideSharedPreferences(RuntimeEnvironment.getApplication())).authToken
        val request = Request.Builder().url(server.url() + "guide/api/v3/lorbetor/android_tv/check_favorite/channel/$channel/")
            .header("Authorization", "Bearer $token").build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["favorite"].asBoolean }
    }

    @Test
    fun favoriteFollowsTheChannelShownAndTogglesItOnTheBackend() {
        val activity = AppHost.startSignedIn()
        var home = activity.playing()
        assertTrue(home.binding.favoriteBtn.isSelected)

        // A zap to Classic Cinema, no favourite: the button says so. The key focused the bar's first button, INFO shows the bar again.
        AppHost.keys(activity, "UP")
        home = activity.playing()
        assertFalse(home.binding.favoriteBtn.isSelected)
        AppHost.keys(activity, "INFO", "RIGHT")
        assertEquals(listOf("> Favorite"), AppHost.focused(activity))
        AppHost.keys(activity, "CENTER")
        assertTrue(home.binding.favoriteBtn.isSelected)
        assertTrue(backendFavorite("classic-cinema"))
        assertTrue(backendFavorite("city-news"))
    }

    @Test
    fun closedCaptionsDialogTurnsCaptionsOnAndTheChoiceIsKept() {
        val activity = AppHost.startSignedIn()
        val home = activity.playing()
        assertFalse(home.binding.closedCaptionsBtn.isSelected)

        AppHost.keys(activity, "RIGHT", "RIGHT", "RIGHT")
        assertEquals(listOf("> Closed captions"), AppHost.focused(activity))
        AppHost.keys(activity, "CENTER")
        assertFalse(home.binding.player.isPlaying)
        val dialog = activity.shown<ClosedCaptionsDialog>()
        assertEquals(listOf("Off", "ENGLISH", "SPANISH"), dialog.binding.options.children.map { (it as Button).text.toString() }.toList())
        AppHost.keys(activity, "DOWN", "CENTER")

        assertTrue(activity.supportFragmentManager.fragments.none { it is ClosedCaptionsDialog })
        assertEquals(SubtitleState.ENGLISH, home.viewModel.state.value.playerState.ccSelection)
        assertTrue(home.binding.closedCaptionsBtn.isSelected)
        // Reopened, the dialog focuses the chosen track, so CENTER keeps it.
        AppHost.keys(activity, "CENTER")
        assertEquals("> ENGLISH", AppHost.focused(activity).last())
        AppHost.keys(activity, "CENTER")
        assertTrue(activity.playing().binding.player.isPlaying)
        assertTrue(AppHost.startSignedIn().playing().binding.closedCaptionsBtn.isSelected)
    }
}
