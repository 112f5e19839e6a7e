/*
 * Builds the real repositories over one SignedInBackend, a database from DatabaseFactory and the
 * app's shared preferences, all fresh for each test, and checks their Result values. Caching is
 * shown by stopping the server partway through a test and calling again. Dependencies a path must
 * not touch are throwing proxies from unused(). tearDown stops the backend and closes the database
 * after every test.
 */
package unnamed

import android.app.Application
import android.net.Uri
import com.lorbetor.domain.repository.LorbetorHomeRepository
import com.lorbetor.domain.repository.SlingRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Rules of the data layer the guide and the catalogue rest on, through the app's repositories and
 * its network wiring against the backend stand-in: the package choice and the per-package category
 * cache, paging by the backend's next page, the ad parameters put on a stream for ad insertion,
 * and where recordings come from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerRulesTest {

    /**
     * Stopped in tearDown; one test also stops its server early to cut off the network.
     */
    private val backend = SignedInBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseFactory.provide(context)
    /**
     * Shared by the package, stream and profile local sources built below.
     */
    private val prefs = LocalModule.provideSharedPreferences(context)

    @After
    fun tearDown() {
        backend.stop()
        database.close()
    }

    /**
     * Used by two tests. The fourth argument is a throwing proxy, so any call into it fails.
     */
    private fun channelsRepository() = ChannelRepositoryImpl(
        backend.api(), PackageLocalDataSourceImpl(prefs), ChannelLocalDataSourceImpl(ChannelDaoFactory.provide(database)),
        unused(), backend.appInfo, NetworkModule.provideEnvHelper(),
    )

    /**
     * A dynamic proxy works only for interfaces, so T must be one. Every method call on the result
     * throws UnsupportedOperationException.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as T

    @Test
    fun fetchedPackagesSelectTheDefaultOneAndCategoriesAreKeptPerPackageUntilARefresh() = runBlocking {
        val repository = channelsRepository()

        val packages = repository.getPackages().getOrThrow()
        // single also requires exactly one package to be marked default.
        assertEquals(packages.single { it.isDefault }.slug, repository.getSelectedPackageSlug().getOrThrow())

        val categories = repository.getCategories("lorbetor").getOrThrow()
        assertTrue(categories.flatMap { it.channels }.isNotEmpty())

        // From here no request can succeed, so any success must come from the per-package cache.
        backend.server.stop()
        assertEquals(categories, repository.getCategories("lorbetor").getOrThrow())
        // A favorites refresh bypasses the cache and fails while the server is down.
        assertTrue(repository.getCategories("lorbetor", isFromRefreshFavorites = true).isFailure)
        // Nothing was cached for value, so this call fails as well.
        assertTrue(repository.getCategories("value").isFailure)
        // The home source's slug yields an empty list without the network.
        assertEquals(emptyList<Category>(), repository.getCategories(HomeSource.LORBETOR_HOME.slug).getOrThrow())
    }

    @Test
    fun moviePagesGoOnWhileTheBackendNamesANextPage() = runBlocking {
        val repository = ContentRepositoryImpl(backend.api(), backend.appInfo)

        val pages = (1..10).map { page -> repository.getMovies(page).getOrThrow() }
        // Index of the first page that reports no next page, or -1 if all ten report more.
        val last = pages.indexOfFirst { (_, hasMore) -> !hasMore }

        // Greater than zero means at least two pages were fetched; -1 also fails here.
        assertTrue(last > 0)
        assertTrue(pages.take(last + 1).all { (state, _) -> state.rows.isNotEmpty() })
        assertFalse(pages[last].second)
    }

    @Test
    fun daiParametersAreFilledFromDeviceChannelAndProfileAndKeptAsTheLastOnes() = runBlocking {
        val streams = StreamRepositoryImpl(backend.appInfo, backend.api(), StreamLocalDataSourceImpl(prefs))
        val profiles = ProfileRepositoryImpl(backend.appInfo, backend.api(), ProfilePreferenceLocalSourceImpl(prefs))
        val device = DeviceInfoProviderImpl(context)

        // The channel's slug news differs from its name, so the channel parameter shows which of
        // the two is used.
        val stream = DAIParamsProviderImpl(profiles, device, streams).getDaiParams(
            Channel2(slug = "news", name = "News 24"), EpgProgram(title = "Headlines"),
            ChannelStream(data = "https://cdn.test/a.mpd", hasAds = true), emptyList(),
        )

        val uri = Uri.parse(stream.data)
        assertEquals("/a.mpd", uri.path)
        // The four parameters are added in this order to a URL that had none, and the path is left
        // as it was.
        assertEquals(listOf("did", "app_ver", "channel", "coppa"), uri.queryParameterNames.toList())
        // orEmpty turns a missing parameter into a value mismatch rather than a null.
        assertEquals(listOf(device.deviceId, device.appVersion, "News 24", "0"),
            listOf("did", "app_ver", "channel", "coppa").map { uri.getQueryParameter(it).orEmpty() })
        // The stream repository keeps the full URL, query included, as the last parameters.
        assertEquals(stream.data, streams.getLocalParams().getOrThrow())
    }

    @Test
    fun recordingsComeFromTheSelectedWebPackageOrFromTheChosenBox() = runBlocking {
        val channels = channelsRepository()
        val cloud = RecordingRepositoryImpl(backend.api(), backend.appInfo)
        val recordings = RecordingUseCase(cloud, channels, unused<LorbetorHomeRepository>(), unused<SlingRepository>())
        // Selects the default package, as the first test shows, before the use case needs it.
        channels.getPackages().getOrThrow()

        // An empty slug gives the same recordings as asking the cloud repository for lorbetor
        // directly.
        assertEquals(cloud.getRecordings("lorbetor").getOrThrow(), recordings.getRecordings("").getOrThrow())
        // The home source yields an empty list; the two throwing proxies would fail the call if
        // reached.
        assertEquals(emptyList<Recording>(), recordings.getRecordings(HomeSource.LORBETOR_HOME.slug).getOrThrow())
    }
}
