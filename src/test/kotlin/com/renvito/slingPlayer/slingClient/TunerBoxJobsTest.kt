package com.renvito.slingPlayer.slingClient

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.lorbetor.uiLogic.videoPlayer.VideoPlayer
import com.lorbetor.uiLogic.videoPlayer.airtv.AirTvVideoPlayer
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig
import com.lorbetor.domain.provider.DeviceInfoProvider
import com.renvito.slingPlayer.spmCommon.ShadowSpmEngineInternal
import com.renvito.slingPlayer.spmCommon.ShadowSpmOsalHandler
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.ShadowSpmCCRenderHandler
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.ShadowSBExoSpsdkDataSource
import com.renvito.slingPlayer.spmSac.ShadowSpmSacEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.lorbetor.domain.repository.ProfileRepository
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import local.SlingLocalDataSource
import unnamed.BoxType
import unnamed.ChannelStream
import unnamed.DeviceType
import unnamed.SavedSlingBox
import unnamed.SessionState
import unnamed.SlingSessionManager
import unnamed.SlingSetupHandler
import standin.tuner.StandInBox
import unnamed.SlingConfigParams

/**
 * The tuner box's jobs against the stand-in box: set it up and pick it and read its channels for
 * the guide through the app's session manager; watch live TV from it through the app's AirTV
 * player; record on it through the client library, whose app-side recording glue is not in the
 * build yet.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowSlingSessionEngine::class, ShadowSpmSacEngine::class, ShadowSBExoSpsdkDataSource::class,
        ShadowSpmOsalHandler::class, ShadowSpmEngineInternal::class, ShadowSpmCCRenderHandler::class],
    instrumentedPackages = ["com.renvito"],
)
class TunerBoxJobsTest {
    private lateinit var box: StandInBox

    private var initResult: SlingRequestStatus? = null
    private var boxes: List<SlingBaseData>? = null
    private val clientCallback = object : SlingCallback.SlingClientCallback {
        override fun OnSlingClientEvent(event: SlingStatus?) {}
        override fun OnSlingRequestResult(status: SlingRequestStatus) { initResult = status }
        override fun OnSlingRequestResponse(status: SlingRequestStatus, data: ArrayList<SlingBaseData>?) { boxes = data }
    }

    private val results = mutableMapOf<Int, SlingRequestStatus>()
    private val responses = mutableMapOf<Int, List<SlingBaseData>>()
    private val sessionCallback = object : SlingCallback.SessionCallback, SlingCallback.SessionRequestCallback {
        override fun OnSlingSessionEvent(slingStatus: SlingStatus?) {}
        override fun OnSlingSessionEvent(slingAsync: SlingAsync?) {}
        override fun OnSlingRequestResult(status: SlingRequestStatus) { results[status.requestId] = status }
        override fun OnSlingRequestResponse(status: SlingRequestStatus, reqId: Int, data: ArrayList<SlingBaseData>?) {
            responses[status.requestId] = data ?: emptyList()
        }
    }

    @Before
    fun powerOn() {
        box = StandInBox.start(listOf(arrayOf("7.1", "WABC", "177", "90"), arrayOf("11.1", "WPIX", "201", "75")))
    }

    @After
    fun powerOff() = box.stop()

    @Test
    fun setUpTheBoxAndPickIt() {
        val manager = sessionManager()
        assertTrue(run { manager.initSlingClient() }.isSuccess)
        val device = run { manager.discoverDevices() }.getOrThrow().single()
        assertEquals(DeviceType.SLING, device.type)
        assertEquals(StandInBox.FINDER_ID.lowercase(), device.finderId.lowercase())
        assertEquals(StandInBox.NAME, device.receiverID)
    }

    @Test
    fun watchLiveTvTunePauseResumeStop() {
        val manager = sessionManager()
        assertTrue(run { manager.initSlingClient() }.isSuccess)
        assertEquals(SessionState.Success, run { manager.startSession() }.getOrThrow())
        val player = AirTvVideoPlayer()
        player.init(FrameLayout(RuntimeEnvironment.getApplication()), PlayerConfig.createDefault(), null)
        val playing = mutableListOf<Boolean>()
        player.addListener(object : VideoPlayer.VideoPlayerListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing += isPlaying
            }
        })

        player.play(ChannelStream(data = "7.1", boxType = BoxType.AIR_TV))
        waitFor { player.isPlaying && playing.lastOrNull() == true }
        assertEquals("7.1", box.tunedId())

        player.pause()
        waitFor { box.isPaused }
        player.resume()
        waitFor { !box.isPaused }

        player.stop()
        waitFor { box.tunedId() == null }
        player.release()
        assertFalse(player.isPlaying)
    }

    @Test
    fun guideListsTheBoxChannels() {
        val manager = sessionManager()
        assertTrue(run { manager.initSlingClient() }.isSuccess)
        assertEquals(SessionState.Success, run { manager.startSession() }.getOrThrow())
        val channels = run { manager.getChannels() }.getOrThrow()
        assertEquals(listOf("7.1", "11.1"), channels.map { it.lcn })
        assertEquals(listOf("WABC", "WPIX"), channels.map { it.slug })
    }

    @Test
    fun recordingsListScheduleDelete() {
        val session = startSession()
        val key = "WABC_7.1_EP100_Evening News"
        val now = System.currentTimeMillis() / 1000
        val created = session.createRecording(now - 60, 30, "7.1", key, false, sessionCallback)
        assertTrue(created.isSuccess)
        waitFor { responses.containsKey(created.requestId) }
        val later = session.createRecording(now + 3600, 60, "11.1", "WPIX_11.1_EP200_Movie", false, sessionCallback)
        waitFor { responses.containsKey(later.requestId) }

        val recordings = session.getDvrRecordings(0, Int.MAX_VALUE, sessionCallback)
        waitFor { responses.containsKey(recordings.requestId) }
        val recorded = responses.getValue(recordings.requestId).map { it as SlingRecordedProgramInfo }
        assertEquals(listOf(key), recorded.map { it.dvrId })
        assertTrue(recorded.single().isRecordingInProgress)
        assertEquals("7.1", recorded.single().recordingChannelInfo.number)

        val scheduled = session.getDvrSchedules(0, Int.MAX_VALUE, sessionCallback)
        waitFor { responses.containsKey(scheduled.requestId) }
        assertEquals(listOf("WPIX_11.1_EP200_Movie"),
            responses.getValue(scheduled.requestId).map { (it as SlingScheduleInfo).franchiseExGuid })

        val deleted = session.deleteDvrRecording(key, sessionCallback)
        assertTrue(deleted.isSuccess)
        waitFor { responses.containsKey(deleted.requestId) }
        val after = session.getDvrRecordings(0, Int.MAX_VALUE, sessionCallback)
        waitFor { responses.containsKey(after.requestId) }
        assertTrue(responses.getValue(after.requestId).isEmpty())
    }

    private fun sessionManager(): SlingSessionManager {
        val local = object : SlingLocalDataSource {
            override var slingBox = SavedSlingBox()
        }
        val profiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as ProfileRepository
        return SlingSessionManager(local, profiles, SlingSetupHandler(),
            SlingConfigParams(device, RuntimeEnvironment.getApplication()))
    }

    /** Runs a suspending call on the main thread, as the app does, while the main looper turns. */
    private fun <T> run(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Main).async { block() }
        val end = System.currentTimeMillis() + 20000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue("timed out", result.isCompleted)
        return result.getCompleted()
    }

    private fun pickBox(): SlingBoxIdentityParams {
        SlingClient.setAvoidUICallback(false)
        val init = SlingClient.init(SlingConfigParams(device, RuntimeEnvironment.getApplication()), clientCallback)
        assertTrue(init.isSuccess)
        waitFor { initResult != null }
        assertEquals(init.requestId, initResult!!.requestId)
        assertTrue(initResult!!.isSuccess)
        assertTrue(SlingClient.discoverLanBoxes(clientCallback).isSuccess)
        waitFor { boxes != null }
        return (boxes!!.single() as SlingReceiverInfo).GetBoxParams()
    }

    private fun startSession(): SlingSession {
        val params = pickBox()
        val session = SlingClient.createSlingSession()
        session.registerSession(params, sessionCallback)
        val start = session.start()
        waitFor { results.containsKey(start.requestId) }
        assertTrue(results.getValue(start.requestId).isSuccess)
        return session
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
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
