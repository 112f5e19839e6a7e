package com.lorbetor.features.recordings

import android.app.Application
import com.lorbetor.analytics.Analytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GuideWiring
import unnamed.RecordingStatus
import unnamed.SignedInBackend
import unnamed.awaitValue

/**
 * C12 and its rule: a program scheduled for the cloud DVR shows in the guide's recordings panel,
 * and one deleted there goes away, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordingsPanelTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun scheduledRecordingShowsAndDeletedOneGoesAway() {
        val wiring = GuideWiring(backend)
        val viewModel = with(wiring) {
            RecordingsViewModel(favorites, recordingUseCase, packages, homeRecordings, guide, streams, Analytics())
        }
        // Scheduled as the play-now dialog schedules it.
        val (_, upcoming) = wiring.upcomingProgram()
        val scheduled = runBlocking { wiring.recordingUseCase.recordEpg("lorbetor", upcoming.slug).getOrThrow() }

        viewModel.loadPackage("lorbetor")
        val shown = viewModel.recordings.awaitValue { list -> list.any { it.slug == scheduled.slug } }
        assertEquals(RecordingStatus.SCHEDULED, shown.single { it.slug == scheduled.slug }.status)

        viewModel.deleteRecording(shown.single { it.slug == scheduled.slug })
        val after = viewModel.recordings.awaitValue { list -> list.none { it.slug == scheduled.slug } }
        assertTrue(after.none { it.slug == scheduled.slug })
    }
}
