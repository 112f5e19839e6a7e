/*
 * Before each test, a PlayNowViewModel is built from a fresh GuideWiring, an upcoming program is
 * selected on a subscribed package with DVR, and setup waits for loading to end. The test collects
 * events on the view model's own scope and asks it to schedule the recording. It then checks the
 * one event's status and that the backend's recording list for the package holds the program.
 * Player analytics is a proxy that throws on any call.
 */
package com.lorbetor.uiLogic.sharedFeatures.playNow

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import com.lorbetor.uiLogic.analytics.PlayerAnalytics
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Channel
import unnamed.EpgProgram
import unnamed.GuideWiring
import unnamed.Package
import unnamed.RecordingStatus
import unnamed.SignedInBackend
import unnamed.awaitMain
import unnamed.awaitValue

/**
 * Scheduling a cloud recording from the guide's program actions, through the
 * play-now view model against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayNowActionsTest {

    private val backend = SignedInBackend()
    /**
     * Set in setUp, so every test gets its wiring and view model built on top of the backend
     * field.
     */
    private lateinit var wiring: GuideWiring
    private lateinit var viewModel: PlayNowViewModel
    private lateinit var channel: Channel
    private lateinit var program: EpgProgram

    @Before
    fun setUp() {
        wiring = GuideWiring(backend)
        viewModel = with(wiring) {
            PlayNowViewModel(favorites, recordingUseCase, homeRecordings, packages, guide, Analytics(), unusedPlayerAnalytics())
        }
        // Splits the channel and program pair into the two fields that the selection below and the
        // final check use.
        wiring.upcomingProgram().let { (c, p) -> channel = c; program = p }
        // The package marks the viewer as subscribed with DVR, the case in which scheduling is
        // expected to succeed.
        viewModel.selectProgram(channel, program, Package(slug = "lorbetor", subscribed = true, dvr = true))
        viewModel.loading.awaitValue { !it }
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun schedulesTheProgramOnTheCloudDvr() {
        val events = mutableListOf<PlayNowEvents>()
        viewModel.viewModelScope.launch { viewModel.eventFlow.collect { events += it } }
        awaitMain { true }

        viewModel.scheduleRecording()
        // Runs the main looper until the collector has an event, failing after the default 10
        // seconds.
        awaitMain { events.isNotEmpty() }

        // single() fails on zero or several events, so scheduling must emit exactly one event, and
        // the cast requires it to be RecordingScheduled.
        val scheduled = events.single() as PlayNowEvents.RecordingScheduled
        assertEquals(RecordingStatus.SCHEDULED, scheduled.epgProgram.recordingStatus)
        val recordings = runBlocking { wiring.recordingUseCase.getRecordings("lorbetor").getOrThrow() }
        // A recording matches if either its program's slug or its own slug equals the program's
        // slug.
        assertTrue(recordings.any { it.epg.slug == program.slug || it.slug == program.slug })
    }

    /**
     * Any call into player analytics throws UnsupportedOperationException naming the method, so
     * the scheduling path must not use it.
     */
    private fun unusedPlayerAnalytics(): PlayerAnalytics =
        Proxy.newProxyInstance(PlayerAnalytics::class.java.classLoader, arrayOf(PlayerAnalytics::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as PlayerAnalytics
}
