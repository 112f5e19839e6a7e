package com.lorbetor.features.recordings

import android.app.Application
import com.lorbetor.analytics.Analytics
import com.lorbetor.domain.repository.ContentRepository
import com.lorbetor.domain.repository.LorbetorHomeRepository
import com.lorbetor.domain.repository.SlingRepository
import com.lorbetor.domain.repository.StreamRepository
import com.lorbetor.domain.repository.TolkaRepository
import com.lorbetor.domain.repository.VidgoRepository
import com.lorbetor.domain.utils.EpgUtils
import java.lang.reflect.Proxy
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.services.ChannelsApi
import remote.services.FavoritesApi
import remote.services.RecordingApi
import unnamed.ChannelGuideInteractor
import unnamed.ChannelLocalDataSourceImpl
import unnamed.ChannelRepositoryImpl
import com.lorbetor.domain.repository.DAIParamsProvider
import unnamed.DeviceChannelsInteractor
import unnamed.EpgChannelLoader
import unnamed.FavoritesInteractor
import unnamed.FavoritesRepositoryImpl
import unnamed.LocalModule
import unnamed.NearbyDevicesLoader
import unnamed.NetworkModule
import unnamed.PackageLocalDataSourceImpl
import unnamed.RecordingManager
import unnamed.RecordingRepositoryImpl
import unnamed.RecordingStatus
import unnamed.RecordingUseCase
import unnamed.SignedInBackend
import unnamed.StreamUseCase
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
        val context = RuntimeEnvironment.getApplication()
        val prefs = LocalModule.provideSharedPreferences(context)
        val channels = ChannelRepositoryImpl(
            backend.api<ChannelsApi>(), PackageLocalDataSourceImpl(prefs),
            ChannelLocalDataSourceImpl(LocalModule.provideChannelDao(LocalModule.provideDatabase(context))),
            unused<LorbetorHomeRepository>(), backend.appInfo, NetworkModule.provideEnvHelper(),
        )
        val recordingUseCase = RecordingUseCase(
            RecordingRepositoryImpl(backend.api<RecordingApi>(), backend.appInfo), channels,
            unused<LorbetorHomeRepository>(), unused<SlingRepository>(),
        )
        val packages = DeviceChannelsInteractor(channels, NearbyDevicesLoader(unused(), unused(), unused(), channels))
        val homeRecordings = RecordingManager(unused(), unused(), packages, unused<EpgUtils>())
        val guide = ChannelGuideInteractor(
            channels, unused<StreamRepository>(), homeRecordings, unused<TolkaRepository>(), recordingUseCase,
            packages, EpgChannelLoader(unused(), unused()), unused<EpgUtils>(),
        )
        val viewModel = RecordingsViewModel(
            FavoritesInteractor(FavoritesRepositoryImpl(backend.api<FavoritesApi>(), backend.appInfo, local.FavoritesLocalDataSourceImpl())),
            recordingUseCase, packages, homeRecordings, guide,
            StreamUseCase(unused<VidgoRepository>(), guide, packages, recordingUseCase, unused<ContentRepository>(), unused<DAIParamsProvider>()),
            Analytics(),
        )

        // A program of the free package that hasn't started yet, scheduled as the play-now dialog does.
        val upcoming = runBlocking { channels.getCategories("lorbetor", false).getOrThrow() }
            .flatMap { it.channels }.flatMap { it.epgPrograms }
            .first { Instant.parse(it.startTime).isAfter(Instant.now()) }
        val scheduled = runBlocking { recordingUseCase.recordEpg("lorbetor", upcoming.slug).getOrThrow() }

        viewModel.loadPackage("lorbetor")
        val shown = viewModel.recordings.awaitValue { list -> list.any { it.slug == scheduled.slug } }
        assertEquals(RecordingStatus.SCHEDULED, shown.single { it.slug == scheduled.slug }.status)

        viewModel.deleteRecording(shown.single { it.slug == scheduled.slug })
        val after = viewModel.recordings.awaitValue { list -> list.none { it.slug == scheduled.slug } }
        assertTrue(after.none { it.slug == scheduled.slug })
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T
}
