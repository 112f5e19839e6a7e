package com.lorbetor.features.epg

import android.content.Intent
import com.lorbetor.AppHost
import com.lorbetor.features.MainActivity
import com.lorbetor.features.freecasthome.navigation.DisplayAddDVRServiceDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.PlatformServer
import unnamed.AddDvrServiceDialog
import unnamed.DVRServiceQRCodeDialog
import unnamed.DeviceInfo
import unnamed.DeviceType
import unnamed.ExpandedEpgFragment
import unnamed.SetupSlingPackageFragment
import unnamed.isLorbetorHome

/**
 * The guide (C6, C20, C22) as a signed-in viewer opens it from live TV: MainActivity
 * against the backend stand-in, whose SSDP responder and tuner answer the guide's search for
 * boxes on the local network. The guide's rows are Compose lazy rows that Robolectric doesn't lay
 * out here, so a package, category or device is picked through the handler its row calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class GuideScreenJobTest {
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

    private fun openGuide(): Pair<MainActivity, ExpandedEpgFragment> {
        val activity = AppHost.startSignedIn()
        AppHost.click(activity, "Guide")
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<ExpandedEpgFragment>().single()
    }

    private inline fun <reified T> MainActivity.shown(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun liveTvOpensTheGuideWithItsPackagesChannelsAndPrograms() {
        val (activity, guide) = openGuide()

        val texts = AppHost.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Now playing", "101 City News 24", "The day's headlines.", "LIVE", "Channels")))
        assertEquals(listOf("lorbetor", "value", "vidgo"), guide.viewModel.uiState.value.packages.filterNot { it.slug.isLorbetorHome() }.map { it.slug })
    }

    @Test
    fun aSlingBoxAsksToSetUpItsPackageInTheSlingApp() {
        val (activity, guide) = openGuide()
        guide.viewModel.selectDeviceInfo(DeviceInfo(id = "sling-1", name = "AirTV", type = DeviceType.SLING))
        AppHost.settle(activity)

        activity.shown<SetupSlingPackageFragment>().binding.btnAction.performClick()
        AppHost.settle(activity)
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString, started.dataString!!.startsWith("market://"))
    }

    /** No key leads to the add-DVR-service offer yet: nothing emits DVRServiceNotAvailable. */
    @Test
    fun theAddDvrServiceOfferShowsTheSignUpQrCode() {
        val (activity, guide) = openGuide()
        val channel = guide.viewModel.uiState.value.channels.first()
        guide.displayAddDVRServiceDialog.execute(
            DisplayAddDVRServiceDialog.Args(channel, channel.epgPrograms.first(), unnamed.ExecuteCommandLambda(guide))
        )
        AppHost.settle(activity)

        activity.shown<AddDvrServiceDialog>().binding.btnAdd.performClick()
        AppHost.settle(activity)
        activity.shown<DVRServiceQRCodeDialog>()
    }
}
