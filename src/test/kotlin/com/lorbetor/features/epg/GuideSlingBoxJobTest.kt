package com.lorbetor.features.epg

import android.content.Intent
import com.lorbetor.AppHost
import com.lorbetor.shown
import com.lorbetor.features.MainActivity
import com.renvito.slingPlayer.spmCommon.ShadowSpmEngineInternal
import com.renvito.slingPlayer.spmCommon.ShadowSpmOsalHandler
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.ShadowSpmCCRenderHandler
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.ShadowSBExoSpsdkDataSource
import com.renvito.slingPlayer.spmSac.ShadowSpmSacEngine
import com.renvito.slingPlayer.slingClient.ShadowSlingSessionEngine
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import unnamed.SetupSlingPackageFragment

/**
 * C22 from the start: with the stand-in AirTV box on the local network beside the Tolka box, the
 * guide's devices tile offers the boxes, and picking the AirTV box asks to set up its package in
 * the box's app.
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
            box = StandInBox.start(listOf(arrayOf("7.1", "WABC", "177", "90")))
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            box.stop()
            server.stop()
        }
    }

    @Test
    fun theAirTvBoxPickedInTheGuideAsksToSetUpItsPackage() {
        val (activity, _) = AppHost.openGuide()

        AppHost.keys(activity, "UP", "UP", "CENTER")
        ActionsHost.settle(activity)
        assertEquals(listOf("Tolka", ""), ActionsHost.texts(activity).takeLast(2))
        // The AirTV box's row shows no name: the app's discovery gives its DeviceInfo none.
        ActionsHost.click(activity, "")
        AppHost.settle(activity)

        activity.shown<SetupSlingPackageFragment>().binding.btnAction.performClick()
        AppHost.settle(activity)
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString, started.dataString!!.startsWith("market://"))
    }
}
