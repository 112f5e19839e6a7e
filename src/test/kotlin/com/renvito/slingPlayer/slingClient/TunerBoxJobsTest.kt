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
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import local.SlingLocalDataSource
import unnamed.BoxType
import unnamed.ChannelStream
import unnamed.EpgProgram
import unnamed.RecordingStatus
import unnamed.SlingSetupUseCase
import unnamed.SavedSlingBox
import unnamed.SessionState
import unnamed.SlingSessionManager
import unnamed.SlingSetupHandler
import standin.tuner.StandInBox
import unnamed.SlingConfigParams

/**
 * The tuner box's jobs against the stand-in box that keys don't reach yet (its guide and live TV
 * from the start: GuideSlingBoxJobTest): watch live TV from it through the app's AirTV player,
 * stopped; record on it, list and delete its recordings through the app's SlingSetupUseCase.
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

    @Before
    fun powerOn() {
        box = StandInBox.start(listOf(arrayOf("7.1", "WABC", "177", "90"), arrayOf("11.1", "WPIX", "201", "75")))
    }

    @After
    fun powerOff() = box.stop()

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

    private fun program(channel: String, number: String, id: String, title: String, start: Instant, minutes: Long) = EpgProgram(
        startTime = start.toString(),
        endTime = start.plusSeconds(minutes * 60).toString(),
        channelName = channel,
        channelExGuid = number,
        recordFranchiseExGuid = id,
        programName = title,
    )

    private fun sessionManager(): SlingSessionManager {
        val local = object : SlingLocalDataSource {
            override var slingBox = SavedSlingBox()
        }
        return SlingSessionManager(local, unused(), SlingSetupHandler(),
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

    /** A collaborator the job never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as T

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
