package com.lorbetor.features.epg

import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.lorbetor.AppHost
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.features.recordings.RecordingsDialog
import com.lorbetor.shown
import com.lorbetor.uiLogic.videoPlayer.VideoPlayer
import com.lorbetor.watch.R
import com.renvito.slingPlayer.spmCommon.ShadowSpmEngineInternal
import com.renvito.slingPlayer.spmCommon.ShadowSpmOsalHandler
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.ShadowSpmCCRenderHandler
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.ShadowSBExoSpsdkDataSource
import com.renvito.slingPlayer.spmSac.ShadowSpmSacEngine
import com.renvito.slingPlayer.slingClient.ShadowSlingSessionEngine
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.tuner.StandInBox
import stubs.backend.PlatformServer
import unnamed.ActionsHost
import unnamed.ExpandedEpgFragment

/**
 * The AirTV box's guide and live TV from the start: with the stand-in AirTV box on the
 * local network beside the Tolka box, the guide's devices tile offers the boxes by name; picking
 * the AirTV box asks to set up its package in the box's app and lists the box's channels with the
 * backend's programs; a live program plays from the box, the closed-captions dialog pauses it
 * while it is open, and the program's Record schedules it on the box; a program still to come is scheduled
 * on the box and its Stop recording takes it off again; the guide's Recordings & Favorites lists the box's recordings,
 * scheduled and in progress, which its Stop recording deletes on the box.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w960dp-h540dp-land-television",
    shadows = [ShadowSlingSessionEngine::class, ShadowSpmSacEngine::class, ShadowSBExoSpsdkDataSource::class,
        ShadowSpmOsalHandler::class, ShadowSpmEngineInternal::class, ShadowSpmCCRenderHandler::class],
    instrumentedPackages = ["com.renvito"],
)
class GuideSlingBoxJobTest {
    companion object {
        private lateinit var server: PlatformServer
        private lateinit var box: StandInBox

        @JvmStatic
        @BeforeClass
        fun startBackendAndBox() {
            server = AppHost.startBackend()
            box = StandInBox.start(listOf(arrayOf("4.1", "CNEWS", "177", "90"), arrayOf("11.1", "WPIX", "201", "75")))
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            box.stop()
            server.stop()
        }
    }

    @Test
    fun theAirTvBoxPickedInTheGuideListsAndPlaysItsChannels() {
        // Live TV's CENTER opens the guide; UP past the categories to the packages row; CENTER on the devices tile.
        val activity = AppHost.openGuide().first
        AppHost.keys(activity, "UP", "UP", "CENTER")
        assertEquals(listOf("> Lorbetor Home Duo", "Tolka", "AirTV Stand-in"), AppHost.texts(activity).takeLast(3))

        AppHost.keys(activity, "DOWN", "DOWN", "CENTER")
        assertTrue(AppHost.texts(activity).toString(), "Install the Sling app to set up your package." in AppHost.texts(activity))
        AppHost.keys(activity, "CENTER")
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertTrue(started.dataString, started.action == Intent.ACTION_VIEW && started.dataString!!.startsWith("market://"))

        // The box's session is joined, then its channels come with the backend's programs, the one on air first (11.1 WPIX is PIX11's).
        ActionsHost.await(activity) { "4.1 City News 24" in AppHost.texts(activity) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("4.1 City News 24", "Morning Desk", "11.1 PIX11", "Five Boroughs Today")))
        // BACK closes the guide and CENTER on live TV opens it again, on "Now playing", with the box's channels.
        AppHost.keys(activity, "BACK", "CENTER")
        ActionsHost.await(activity) { "4.1 City News 24" in AppHost.texts(activity) }

        // DOWN gives the guide's table the focus, on the first channel.
        AppHost.keys(activity, "DOWN", "CENTER")
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("City News 24", "LIVE", "> Play now")))
        AppHost.keys(activity, "CENTER")
        ActionsHost.await(activity) { box.tunedId() == "4.1" }
        assertEquals("4.1", box.tunedId())

        // Right along the info bar to Closed captions: its dialog pauses the box's video until an option is picked.
        AppHost.keys(activity, "RIGHT", "RIGHT", "RIGHT", "CENTER")
        assertTrue(box.isPaused)
        AppHost.keys(activity, "CENTER")
        assertFalse(box.isPaused)

        // Left along the info bar to Guide: the live program's dialog records it on the box, and the guide marks it.
        AppHost.keys(activity, "LEFT", "LEFT", "CENTER")
        ActionsHost.await(activity) { "4.1 City News 24" in AppHost.texts(activity) }
        AppHost.keys(activity, "DOWN", "CENTER", "DOWN", "CENTER")
        ActionsHost.await(activity) { "Scheduled" in AppHost.texts(activity) }
        assertTrue(box.recordings(box.nowSeconds()).single().key.run { contains("_4.1_") && endsWith("_Morning Desk") })
        // RIGHT to City Hall Live, still to come: Record schedules it on the box and marks it; its Stop recording takes it off both.
        val marked = { AppHost.texts(activity).dropWhile { !it.endsWith("City Hall Live") }.take(4).any { it.endsWith("Scheduled") } }
        AppHost.keys(activity, "RIGHT", "CENTER", "CENTER")
        ActionsHost.await(activity) { box.schedules(box.nowSeconds()).isNotEmpty() && marked() }
        assertTrue(marked())
        AppHost.keys(activity, "CENTER", "CENTER")
        ActionsHost.await(activity) { box.schedules(box.nowSeconds()).isEmpty() && !marked() }
        assertTrue(AppHost.texts(activity).toString(), box.schedules(box.nowSeconds()).isEmpty() && !marked())
        // Scheduled again, for the panel below.
        AppHost.keys(activity, "CENTER", "CENTER")
        ActionsHost.await(activity) { box.schedules(box.nowSeconds()).isNotEmpty() && marked() }

        // BACK to Now playing, UP to the packages row: its CENTER also presses the row's first tile, the box's Devices,
        // whose picker two BACKs close; RIGHT past the four packages, Recordings & Favorites lists the box's recordings.
        AppHost.keys(activity, "BACK", "UP", "CENTER", "BACK", "BACK", "RIGHT", "RIGHT", "RIGHT", "RIGHT", "RIGHT", "CENTER")
        val panel = { AppHost.texts(activity).dropWhile { it != "Favorites" } }
        ActionsHost.await(activity) { "Morning Desk" in panel() }
        assertTrue(panel().toString(), panel().containsAll(listOf("City Hall Live", "Morning Desk", "City News 24")))
        // DOWN into the first row, RIGHT to Stop recording, UP from Cancel to Yes: the scheduled City Hall Live, then the
        // Morning Desk in progress, is deleted on the box and leaves the list.
        listOf("City Hall Live", "Morning Desk").forEach { title ->
            AppHost.keys(activity, "DOWN", "RIGHT", "CENTER")
            ActionsHost.await(activity) { "Yes" in AppHost.texts(activity) }
            AppHost.pressOn(activity, "Yes", "UP")
            ActionsHost.await(activity) { title !in panel() }
            assertTrue(panel().toString(), title !in panel())
        }
        assertTrue(box.recordings(box.nowSeconds()).isEmpty() && box.schedules(box.nowSeconds()).isEmpty())
        // The emptied Recordings tab shows its two labels.
        val tab = activity.shown<RecordingsDialog>().requireDialog()
        assertTrue(listOf(R.id.no_recordings_title, R.id.no_recordings_description).all { tab.findViewById<View>(it)!!.run { isShown && getGlobalVisibleRect(Rect()) } })

        // BACKs close the panel and the guide.
        repeat(4) { if (activity.supportFragmentManager.fragments.any { it is ExpandedEpgFragment }) AppHost.keys(activity, "BACK") }
        // UP on live TV zaps to the box's other channel, whose start the player's listener hears once.
        val heard = mutableListOf<Boolean>()
        (activity.supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment).binding.player.setListener(object : VideoPlayer.VideoPlayerListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { heard += isPlaying }
        })
        AppHost.keys(activity, "UP")
        ActionsHost.await(activity) { box.tunedId() == "11.1" && true in heard }
        assertEquals("11.1", box.tunedId())
        assertEquals(listOf(false, true), heard)
        // Leaving live TV by the menu stops the box's video.
        AppHost.menu(activity, "Movies")
        ActionsHost.await(activity) { box.tunedId() == null }
        assertEquals(null, box.tunedId())
    }
}
