package com.renvito.slingPlayer.slingClient

import android.app.Application
import android.os.Looper
import com.lorbetor.domain.provider.DeviceInfoProvider
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.ShadowSBExoSpsdkDataSource
import com.renvito.slingPlayer.spmCommon.ShadowSpmEngineInternal
import com.renvito.slingPlayer.spmCommon.ShadowSpmOsalHandler
import com.renvito.slingPlayer.spmSac.ShadowSpmSacEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.tuner.StandInBox
import unnamed.SlingConfigParams

/** Setting up the box: the client starts, finds the one box on the network and picks it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowSlingSessionEngine::class, ShadowSpmSacEngine::class, ShadowSBExoSpsdkDataSource::class, ShadowSpmOsalHandler::class, ShadowSpmEngineInternal::class],
    instrumentedPackages = ["com.renvito"],
)
class TunerBoxSetupTest {
    private lateinit var box: StandInBox

    @Before
    fun powerOn() {
        box = StandInBox.start(listOf(arrayOf("7.1", "WABC", "177", "90")))
    }

    @After
    fun powerOff() = box.stop()

    @Test
    fun initFindsTheBoxAndPicksIt() {
        var initResult: SlingRequestStatus? = null
        var boxes: List<SlingBaseData>? = null
        val callback = object : SlingCallback.SlingClientCallback {
            override fun OnSlingClientEvent(event: SlingStatus?) {}
            override fun OnSlingRequestResult(status: SlingRequestStatus) { initResult = status }
            override fun OnSlingRequestResponse(status: SlingRequestStatus, data: ArrayList<SlingBaseData>?) {
                boxes = data
            }
        }
        SlingClient.setAvoidUICallback(false)
        val init = SlingClient.init(SlingConfigParams(device, RuntimeEnvironment.getApplication()), callback)
        assertTrue(init.isSuccess)
        waitFor { initResult != null }
        assertEquals(init.requestId, initResult!!.requestId)
        assertTrue(initResult!!.isSuccess)

        val discovery = SlingClient.discoverLanBoxes(callback)
        assertTrue(discovery.isSuccess)
        waitFor { boxes != null }
        val picked = (boxes!!.single() as SlingReceiverInfo).GetBoxParams()
        assertEquals(StandInBox.FINDER_ID.lowercase(), picked.finderId.lowercase())
        assertEquals(StandInBox.NAME, picked.receiverID)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private val device = object : DeviceInfoProvider {
        override val deviceMake = "Make"
        override val deviceModel = "Model"
        override val deviceId = "device-1"
        override val width = 1920
        override val height = 1080
        override val userAgent = "test"
        override val localIpAddress: String? = "127.0.0.1"
        override fun deviceLanguage() = "en"
        override val isGooglePlayServicesAvailable = false
        override val isLimitAdTrackingEnabled = true
        override val isTv = true
        override val isFos = false
        override val appVersion = "1.0"
        override val buildVariant = "release"
        override val appBundle = "com.lorbetor.watch"
        override fun isAppInstalled(packageName: String) = false
        override fun appName() = "Lorbetor TV"
        override fun storeUrl() = ""
    }
}
