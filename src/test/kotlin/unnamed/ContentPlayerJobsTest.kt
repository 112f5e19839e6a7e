package unnamed

import android.app.Application
import com.google.gson.JsonObject
import com.lorbetor.analytics.Analytics
import com.lorbetor.analytics.dispatchers.ApigeeAnalyticsDispatcher
import com.lorbetor.core.clock.Clock
import com.lorbetor.domain.repository.SweepstakesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.services.ApigeeApi
import remote.services.ContentApi
import remote.services.ProfileApi

/**
 * A live channel (through the content player, its watch time reported) and a VOD title (in the
 * content player, its watch time reported) on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentPlayerJobsTest {
    private val backend = SignedInBackend()
    private val wiring = GuideWiring(backend)
    private val prefs = LocalModule.provideSharedPreferences(RuntimeEnvironment.getApplication())
    private val contentRepository = ContentRepositoryImpl(backend.api<ContentApi>(), backend.appInfo)
    private val streams = StreamUseCase(unused(), wiring.guide, wiring.packages, wiring.recordingUseCase, contentRepository, unused())
    private val analytics = run {
        System.setProperty("lorbetor.apigee.url", backend.server.url() + "apigee/")
        val apigee = NetworkModule.provideApigeeRetrofit(
            NetworkModule.provideApigeeOkHttpClient(
                NetworkModule.provideApigeeInterceptor(NetworkModule.provideApigeeInterceptorConfig()),
                NetworkModule.provideLoggingInterceptor(backend.appInfo),
            )
        )
        Analytics(ApigeeAnalyticsDispatcher(ApigeeRepositoryImpl(apigee.create(ApigeeApi::class.java), NetworkModule.provideApigeeConfig())))
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears the property so the Apigee address does not carry over into tests that run later
        // in the same JVM.
        System.clearProperty("lorbetor.apigee.url")
    }

    /**
     * Each test gets a fresh view model, but it shares contentRepository, streams and analytics
     * with the rest of the test, so its reports reach the same server.
     */
    private fun playerViewModel() = PlayerViewModel(
        ContentUseCase(contentRepository, streams), wiring.guide,
        ProfileUseCase(ProfileRepositoryImpl(backend.appInfo, backend.api<ProfileApi>(), ProfilePreferenceLocalSourceImpl(prefs))),
        streams, unused(), analytics,
        // The promotion stays closed here; its card is not part of these jobs.
        SweepstakesGateway(object : SweepstakesRepository {
            override fun getBaseUrl() = ""
            override suspend fun canShow() = Result.success(false)
            override suspend fun startedPlaying() = Result.success(Unit)
        }, AuthUseCase(unused())),
    )

    private fun reported(name: String): JsonObject {
        // Polls until at least one event with this id has arrived, then returns the payload of the
        // latest one, so repeated events yield the newest.
        awaitMain { backend.server.analyticsEvents().any { it["id"].asString == name } }
        return backend.server.analyticsEvents().last { it["id"].asString == name }["payload"].asJsonObject
    }

    /**
     * Takes the first channel in the lorbetor categories that has a program on air; firstNotNullOf
     * throws if no channel has a live program.
     */
    private fun liveProgram(): Pair<Channel, EpgProgram> =
        runBlocking { wiring.channels.getCategories("lorbetor", false).getOrThrow() }
            .flatMap { it.channels }
            .firstNotNullOf { channel -> channel.epgPrograms.firstOrNull { it.isLive }?.let { channel to it } }

    @Test
    fun aLiveProgramPlaysItsChannelAndItsWatchTimeIsReported() {
        val (channel, program) = liveProgram()
        val viewModel = playerViewModel()
        // As the guide's Start over hands a program on air to the player (its package picked): it plays the program's catch-up copy.
        wiring.guide.setSelectedPackageSlug("lorbetor")
        val stream = runBlocking { streams.getStreamForProgram(program, channel, emptyList()).getOrThrow() }
        viewModel.startPlayback(stream, Episode.EMPTY, ContentDetail.EMPTY, channel, program, SeasonInfo.EMPTY)
        assertTrue(viewModel.contentStreamState.awaitValue().data.endsWith("/media/catchup/${program.slug}.m3u8"))

        // The graph's PlayerAnalytics: started, paused 65.9 s later, then played again.
        runBlocking { wiring.guide.selectChannelAndEpg(channel, program) }
        val clock = object : Clock {
            var time = 10_000L
            override fun now() = time
        }
        // Dispatchers.Unconfined starts the tracker's coroutines on the calling thread, so each
        // report is sent before reported() starts polling for it.
        val tracker = ChannelWatchTracker(wiring.guide, analytics, clock, CoroutineScope(Dispatchers.Unconfined))
        tracker.onStarted()
        assertEquals(channel.name, reported("Channel Started")["channel"].asString)
        // From 10 000 ms to 75 900 ms is 65 900 ms, which the Played event below reports as
        // totalTime 65.
        clock.time = 75_900L
        tracker.onPaused()
        reported("Channel Paused")
        tracker.onPlayed()
        val played = reported("Channel Played")
        assertEquals(65, played["totalTime"].asInt)
        assertEquals(program.title, played["programs"].asJsonArray.single().asJsonObject["program"].asString)
        // A second play reports none of the time the first one reported.
        tracker.onPlayed()
        // reported() alone would be satisfied by the first Played event, so the test waits for the
        // second before reading the latest one.
        awaitMain { backend.server.analyticsEvents().count { it["id"].asString == "Channel Played" } == 2 }
        assertEquals(0, reported("Channel Played")["totalTime"].asInt)
    }

    @Test
    fun aMoviePlaysItsStreamAndItsWatchTimeIsReported() {
        val movie = runBlocking { contentRepository.getMovieDetails("the-long-harbor").getOrThrow() }
        val stream = runBlocking { streams.getMovieStream("the-long-harbor").getOrThrow() }
        val viewModel = playerViewModel()
        viewModel.startPlayback(stream, Episode.EMPTY, movie, Channel.EMPTY, EpgProgram.EMPTY, SeasonInfo.EMPTY)
        assertTrue(viewModel.contentStreamState.awaitValue().data.endsWith("/media/vod/the-long-harbor.m3u8"))

        // The 95 passed here comes back unchanged as totalTime in the Movie Played payload.
        viewModel.sendEpisodeWatchEvent(95)
        val played = reported("Movie Played")
        assertEquals(movie.name, played["movieName"].asString)
        assertEquals(95, played["totalTime"].asInt)
    }

    @Test
    fun nextEpisodePlaysTheFollowingEpisodeAndReportsIt() {
        val show = runBlocking { contentRepository.getVodTvShowDetails("backyard-builders").getOrThrow() }
        val season = show.season.first()
        // The list's first element binds to second and its next element to first, so playback
        // starts on the list's second entry and loadNextEpisode is expected to move to its first.
        val (second, first) = runBlocking { contentRepository.getVodEpisodesBySeason(season.number.toString(), show.slug).getOrThrow() }
        val viewModel = playerViewModel()
        viewModel.startPlayback(runBlocking { streams.getEpisodeStream(first.slug).getOrThrow() }, first, show, Channel.EMPTY, EpgProgram.EMPTY, season)
        // Waits until the stream URL holds the first episode's slug, so the switch below starts
        // from that episode.
        viewModel.contentStreamState.awaitValue { "/${first.slug}." in it.data }

        viewModel.loadNextEpisode()
        viewModel.contentStreamState.awaitValue { "/${second.slug}." in it.data }
        viewModel.sendEpisodeStartEvent(season.number)
        assertEquals(second.name, reported("Episode Paused")["episodeName"].asString)
    }
}
