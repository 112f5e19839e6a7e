package com.lorbetor.features.epg.presentation.viewmodel

import android.app.Application
import com.lorbetor.analytics.Analytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.services.AdsApi
import remote.services.ProfileApi
import unnamed.AdsRepositoryImpl
import unnamed.AdsUseCase
import unnamed.VidgoUseCase
import unnamed.GuideWiring
import unnamed.LocalModule
import unnamed.NearbyDevicesLoader
import unnamed.ProfilePreferenceLocalSourceImpl
import unnamed.ProfileRepositoryImpl
import unnamed.ProfileUseCase
import unnamed.RecordingStatus
import unnamed.SignedInBackend
import unnamed.SlingConfigParams
import unnamed.SlingSessionManager
import unnamed.SlingSetupHandler
import unnamed.awaitMain

/**
 * The channel guide through its view model as the graph builds it, against the backend stand-in:
 * a program's record action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelGuideJobTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which tearDown
     * stops.
     */
    private val backend = SignedInBackend()
    private lateinit var wiring: GuideWiring
    private lateinit var viewModel: EpgViewModel

    @Before
    fun setUp() {
        wiring = GuideWiring(backend)
        viewModel = with(wiring) {
            EpgViewModel(
                guide, packages, homeRecordings, VidgoUseCase(unused()), ProfileUseCase(
                    ProfileRepositoryImpl(backend.appInfo, backend.api<ProfileApi>(), ProfilePreferenceLocalSourceImpl(LocalModule.provideSharedPreferences(RuntimeEnvironment.getApplication())))
                ), recordingUseCase,
                NearbyDevicesLoader(unused(), unused(), unused(), channels), streams, Analytics(),
                AdsUseCase(AdsRepositoryImpl(backend.api<AdsApi>(), backend.appInfo)), favorites,
                SlingSessionManager(unused(), unused(), SlingSetupHandler(), SlingConfigParams(unused(), RuntimeEnvironment.getApplication())),
            )
        }
        viewModel.loadEpg()
        // The record test later searches these channels' programs, so the guide has to be loaded
        // before any test runs.
        awaitMain { viewModel.uiState.value.let { it.channels.isNotEmpty() && it.loading.isLoaded } }
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun recordsAProgramFromItsActions() {
        // Only the program of the pair is used; the view model looks it up by slug.
        val (_, program) = wiring.upcomingProgram()
        viewModel.scheduleRecording(program)
        awaitMain {
            viewModel.uiState.value.channels.flatMap { it.epgPrograms }
                .any { it.slug == program.slug && it.recordingStatus == RecordingStatus.SCHEDULED }
        }
        // Reads the recordings back through the same use case; getOrThrow makes a failed call fail
        // the test.
        val recordings = runBlocking { wiring.recordingUseCase.getRecordings("lorbetor").getOrThrow() }
        // A recording counts if either its epg's slug or its own slug matches the program.
        assertTrue(recordings.any { it.epg.slug == program.slug || it.slug == program.slug })
    }
}
