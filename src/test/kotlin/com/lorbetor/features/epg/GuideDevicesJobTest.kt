package com.lorbetor.features.epg

import coil.Coil
import com.lorbetor.AppHost
import com.lorbetor.watch.R
import com.lorbetor.shown
import com.lorbetor.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import unnamed.LoginDialogFragment
import unnamed.awaitMain
import com.renvito.slingPlayer.slingClient.ShadowSlingSessionEngine
import com.renvito.slingPlayer.spmCommon.ShadowSpmEngineInternal
import com.renvito.slingPlayer.spmCommon.ShadowSpmOsalHandler
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.ShadowSpmCCRenderHandler
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.ShadowSBExoSpsdkDataSource
import com.renvito.slingPlayer.spmSac.ShadowSpmSacEngine
import org.videolan.libvlc.ShadowLibVLC
import org.videolan.libvlc.ShadowMediaPlayer
import unnamed.ActionsHost

/**
 * The guide's tuner boxes and premium service as a signed-in viewer reaches them:
 * MainActivity, live TV's Guide button, then the D-pad up to the guide's packages row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class GuideDevicesJobTest : StartedAppTest() {
    /** The Vidgo tile asks for the Vidgo account first; a wrong password's alert closes by OK; signing in switches the guide to Vidgo's channels. */
    @Test
    fun theVidgoPackageAsksToSignInToVidgoFirst() {
        val (activity, guide) = AppHost.openGuide()
        // Up from Now playing to the categories, then the packages row, CENTER into it: Lorbetor Free TV, Value Pack, Vidgo.
        AppHost.keys(activity, "UP", "UP", "CENTER", "RIGHT", "RIGHT", "CENTER")
        val login = activity.shown<LoginDialogFragment>()

        // The sign-in tab, then its form: e-mail, password, the show-password eye, Sign in.
        AppHost.keys(activity, "DOWN", "DOWN", "type:viewer@lorbetor.test", "DOWN", "type:watch-12", "DOWN", "DOWN", "CENTER")
        // A wrong password's alert has its OK button, which returns to the form; the right password signs in.
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("Wrong e-mail or password.", "> OK")))
        AppHost.keys(activity, "CENTER", "UP", "UP", "type:34", "DOWN", "DOWN")
        assertTrue(login.binding.formSignIn.signIn.isFocused)
        AppHost.keys(activity, "CENTER")

        assertTrue(activity.supportFragmentManager.fragments.none { it is LoginDialogFragment })
        assertEquals("vidgo", guide.viewModel.selectedPackageSlug)
        val texts = AppHost.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("311 PIX11", "Five Boroughs Today", "312 Frontier Westerns", "Dust on the Trail")))
    }

    /**
     * Two boxes answer on the local network (the stand-in's tuner box and its Tolka box): the
     * guide's devices tile, first in the packages row, offers them and the picked one's channels show.
     * A Tolka channel plays in the VLC player from the box's stream address; UP and DOWN zap between the two.
     */
    @Test
    @Config(
        shadows = [ShadowSlingSessionEngine::class, ShadowSpmSacEngine::class, ShadowSBExoSpsdkDataSource::class,
            ShadowSpmOsalHandler::class, ShadowSpmEngineInternal::class, ShadowSpmCCRenderHandler::class,
            ShadowLibVLC::class, ShadowMediaPlayer::class],
        instrumentedPackages = ["com.renvito", "org.videolan"],
    )
    fun twoBoxesOnTheNetworkOfferTheDevicePickerAndTheTolkaBoxPlays() {
        val (activity, guide) = AppHost.openGuide()
        // The devices tile shows the app's own art (a plain placeholder with its word), cached under its resource's id.
        awaitMain { Coil.imageLoader(activity).memoryCache!!.keys.any { it.key.startsWith("android.resource://com.lorbetor.watch/${R.drawable.ic_devices}-") } }
        AppHost.keys(activity, "UP", "UP", "CENTER")
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("Select a device", "> Lorbetor Home Duo", "Tolka")))

        AppHost.keys(activity, "DOWN", "CENTER")

        assertEquals(listOf("Field Sports", "Toon Town"), guide.viewModel.uiState.value.channels.map { it.name })
        // Each row shows its channel's number, as the other boxes' rows do.
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("2.1 Field Sports", "2.2 Toon Town", "Match Day")))
        // Each cell shows its program's title above its description: Field Sports' Match Day is on all hour.
        val texts = AppHost.texts(activity)
        assertEquals(listOf("Match Day", "Live league football."), texts.indexOf("2.1 Field Sports").let { texts.subList(it + 1, it + 3) })
        val titles = mapOf("Field Sports" to "Match Day", "Toon Town" to texts[texts.indexOf("2.2 Toon Town") + 1])
        assertTrue(titles.toString(), titles["Toon Town"] in listOf("Paper Rockets", "Mossy and Pip", "Draw Along"))

        // Down past Now playing into the table (on the channel the clock puts nearest), CENTER: its program's dialog, then Play now.
        val streams = mapOf("Field Sports" to server.url() + "live/201", "Toon Town" to server.url() + "live/202")
        AppHost.keys(activity, "DOWN", "DOWN", "CENTER")
        val picked = AppHost.texts(activity).let { it[it.indexOf("> Play now") - 3] }
        AppHost.keys(activity, "CENTER")
        ActionsHost.await(activity) { ShadowMediaPlayer.playing() == streams[picked] }
        assertEquals(streams[picked], ShadowMediaPlayer.playing())
        // The info bar shows the channel and its program's title.
        assertEquals(listOf(picked, titles[picked]), AppHost.texts(activity).take(2))

        // UP zaps to the box's other channel, DOWN back: each zap finds the playing program among the box's, and INFO shows it.
        listOf("UP" to (streams - picked).keys.single(), "DOWN" to picked).forEach { (key, channel) ->
            AppHost.keys(activity, key)
            ActionsHost.await(activity) { ShadowMediaPlayer.playing() == streams[channel] }
            assertEquals(streams[channel], ShadowMediaPlayer.playing())
            AppHost.keys(activity, "INFO")
            assertEquals(listOf(channel, titles[channel]), AppHost.texts(activity).take(2))
        }
    }

    /**
     * A fresh tuner box on the network has no channels yet: its package offers Refresh, whose
     * dialog has the box scan its line-up and follows the scan to its end, then closes; the guide
     * then shows the box's channels and their programs' times.
     */
    @Test
    @Config(
        shadows = [ShadowSlingSessionEngine::class, ShadowSpmSacEngine::class, ShadowSBExoSpsdkDataSource::class,
            ShadowSpmOsalHandler::class, ShadowSpmEngineInternal::class, ShadowSpmCCRenderHandler::class],
        instrumentedPackages = ["com.renvito"],
    )
    fun aTunerBoxWithNoChannelsRescansItsLineUp() {
        val (activity, guide) = AppHost.openGuide()
        AppHost.keys(activity, "UP", "UP", "CENTER", "DOWN", "UP")
        assertEquals(listOf("> Lorbetor Home Duo", "Tolka"), AppHost.texts(activity).takeLast(2))
        AppHost.keys(activity, "CENTER")
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("No channels found", "Refresh")))

        // Down from the packages row until Refresh has the focus (a blind CENTER pressed the Devices tile on a busy machine).
        AppHost.pressOn(activity, "Refresh")
        // Its dialog may come a little after the key on a busy machine.
        val shown = System.currentTimeMillis() + 10_000
        while ("Refreshing the channels of your tuner" !in AppHost.texts(activity) && System.currentTimeMillis() < shown) AppHost.settle(activity)
        assertTrue(AppHost.texts(activity).toString(), "Refreshing the channels of your tuner" in AppHost.texts(activity))
        // The stand-in box's scan takes ten seconds.
        val end = System.currentTimeMillis() + 30_000
        while (ShadowDialog.getShownDialogs().any { it.isShowing } && System.currentTimeMillis() < end) AppHost.settle(activity)

        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertFalse(guide.viewModel.uiState.value.lorbetorHomeRefreshProgress.scanInProgress)
        val channels = guide.viewModel.uiState.value.channels
        assertEquals(listOf("City News 24", "Classic Cinema"), channels.map { it.name })
        val next = channels.first().epgPrograms.first { !it.isLive }
        val hours = DateTimeFormatter.ofPattern("h:mm a").withZone(ZoneId.systemDefault())
        val texts = AppHost.texts(activity)
        // Each row shows its number from the box's line-up.
        assertTrue(texts.toString(), texts.containsAll(listOf("101 City News 24", "102 Classic Cinema", next.title, "${hours.format(Instant.parse(next.startTime))} - ${hours.format(Instant.parse(next.endTime))}")))
    }
}
