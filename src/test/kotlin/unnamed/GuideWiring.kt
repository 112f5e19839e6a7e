/*
 * Builds one object graph for the cloud guide over the given backend's APIs and appInfo.
 * Properties are built in declaration order, each from those above it. A single channel repository
 * backs the recording use case, the device channels interactor and the guide interactor, and
 * through them the stream use case. Every dependency these paths should not touch is a proxy from
 * unused() that throws with the called method's name. Tests read the public properties directly.
 */
package unnamed

import com.lorbetor.domain.repository.DAIParamsProvider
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
import org.robolectric.RuntimeEnvironment
import remote.services.ChannelsApi
import remote.services.FavoritesApi
import remote.services.RecordingApi

/**
 * The cloud package's guide side as the graph joins it (channels, recordings, favorites and their
 * use cases) on the signed-in backend stand-in; the local tuners, the box and the premium service
 * are not reached on these paths.
 */
class GuideWiring(val backend: SignedInBackend) {
    /**
     * The Robolectric application; the preferences and the channel database are built from it.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = LocalModule.provideSharedPreferences(context)
    /**
     * The one channel repository that every later property uses, directly or through another.
     */
    val channels = ChannelRepositoryImpl(
        backend.api<ChannelsApi>(), PackageLocalDataSourceImpl(prefs),
        ChannelLocalDataSourceImpl(LocalModule.provideChannelDao(LocalModule.provideDatabase(context))),
        unused<LorbetorHomeRepository>(), backend.appInfo, NetworkModule.provideEnvHelper(),
    )
    val recordingUseCase = RecordingUseCase(
        RecordingRepositoryImpl(backend.api<RecordingApi>(), backend.appInfo), channels,
        unused<LorbetorHomeRepository>(), unused<SlingRepository>(),
    )
    /**
     * Only channels is real here; the loader's other three dependencies throw if called.
     */
    val packages = DeviceChannelsInteractor(channels, NearbyDevicesLoader(unused(), unused(), unused(), channels))
    /**
     * Only packages is real; the other three dependencies throw.
     */
    val homeRecordings = RecordingManager(unused(), unused(), packages, unused<EpgUtils>())
    /**
     * The stream repository and the Tolka repository throw; EpgUtilsImpl is real.
     */
    val guide = ChannelGuideInteractor(
        channels, unused<StreamRepository>(), homeRecordings, unused<TolkaRepository>(), recordingUseCase,
        packages, EpgChannelLoader(unused(), unused()), EpgUtilsImpl(context),
    )
    val favorites = FavoritesInteractor(
        FavoritesRepositoryImpl(backend.api<FavoritesApi>(), backend.appInfo, local.FavoritesLocalDataSourceImpl())
    )
    /**
     * Only the guide, packages and recordingUseCase are real; the other three throw when reached.
     */
    val streams = StreamUseCase(
        unused<VidgoRepository>(), guide, packages, recordingUseCase, unused<ContentRepository>(), unused<DAIParamsProvider>()
    )

    /** The free package's channels with a program that hasn't started yet. */
    fun upcomingProgram(): Pair<Channel, EpgProgram> =
        runBlocking { channels.getCategories("lorbetor", false).getOrThrow() }
            .flatMap { it.channels }
            .firstNotNullOf { channel ->
                channel.epgPrograms.firstOrNull { Instant.parse(it.startTime).isAfter(Instant.now()) }?.let { channel to it }
            }

    /**
     * The method name in the exception shows which unexpected dependency a path reached. T must be
     * an interface.
     */
    inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T
}
