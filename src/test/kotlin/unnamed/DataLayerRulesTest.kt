package unnamed

import android.app.Application
import com.lorbetor.domain.repository.LorbetorHomeRepository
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
 * cache, paging by the backend's next page, and the Tolka search at the SSDP group the settings name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerRulesTest {

    private val backend = SignedInBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseFactory.provide(context)
    private val prefs = LocalModule.provideSharedPreferences(context)

    @After
    fun tearDown() {
        backend.stop()
        database.close()
        System.clearProperty("lorbetor.ssdp.address")
        System.clearProperty("lorbetor.ssdp.port")
    }

    private fun channelsRepository() = ChannelRepositoryImpl(
        backend.api(), PackageLocalDataSourceImpl(prefs), ChannelLocalDataSourceImpl(ChannelDaoFactory.provide(database)),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LorbetorHomeRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as LorbetorHomeRepository,
        backend.appInfo, NetworkModule.provideEnvHelper(),
    )

    @Test
    fun fetchedPackagesSelectTheDefaultOneAndCategoriesAreKeptPerPackageUntilARefresh() = runBlocking {
        val repository = channelsRepository()

        val packages = repository.getPackages().getOrThrow()
        assertEquals(packages.single { it.isDefault }.slug, repository.getSelectedPackageSlug().getOrThrow())

        val categories = repository.getCategories("lorbetor").getOrThrow()
        assertTrue(categories.flatMap { it.channels }.isNotEmpty())

        backend.server.stop()
        assertEquals(categories, repository.getCategories("lorbetor").getOrThrow())
        assertTrue(repository.getCategories("lorbetor", isFromRefreshFavorites = true).isFailure)
        assertTrue(repository.getCategories("value").isFailure)
        assertEquals(emptyList<Category>(), repository.getCategories(HomeSource.LORBETOR_HOME.slug).getOrThrow())
    }

    @Test
    fun moviePagesGoOnWhileTheBackendNamesANextPage() = runBlocking {
        val repository = ContentRepositoryImpl(backend.api(), backend.appInfo)

        val pages = (1..10).map { page -> repository.getMovies(page).getOrThrow() }
        val last = pages.indexOfFirst { (_, hasMore) -> !hasMore }

        assertTrue(last > 0)
        assertTrue(pages.take(last + 1).all { (state, _) -> state.rows.isNotEmpty() })
        assertFalse(pages[last].second)
    }

    @Test
    fun tolkaBoxIsFoundAtTheSsdpGroupTheSettingsName() = runBlocking {
        System.setProperty("lorbetor.ssdp.address", backend.server.ssdpAddress())
        System.setProperty("lorbetor.ssdp.port", backend.server.ssdpPort().toString())

        val devices = TolkaRepositoryImpl(RetrofitApiFactoryImpl(), NetworkModule.provideSsdpClient())
            .getNearbyDevices().getOrThrow()

        assertEquals(listOf(DeviceType.TOLKA), devices.map { it.type })
        assertEquals(backend.server.url(), devices.single().ip)
    }
}
