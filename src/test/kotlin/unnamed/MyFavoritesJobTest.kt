package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorbetor.analytics.Analytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * G1 and G2: the left menu offers My Favorites, which fills its channel and movie tabs from the
 * account's favorites, and a favorite channel of the free package opens play-now on the program
 * airing now.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFavoritesJobTest {
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tabsFillAndAFavoriteChannelOpensPlayNow() {
        val wiring = GuideWiring(backend)
        val leftMenu = LeftMenuUseCase(LeftMenuRepositoryImpl(backend.appInfo, backend.api()))
        val menu = runBlocking { leftMenu.getVisibleMenuItems().getOrThrow() }
        assertTrue(menu.any { MenuOption.valueFrom(it.slug) == MenuOption.MY_FAVORITES })

        val viewModel = ChannelsViewModel(wiring.favorites, wiring.guide, leftMenu, Analytics())
        viewModel.loadAll()
        val favorite = viewModel.favoriteChannelsLiveData.awaitValue { it.isNotEmpty() }.single()
        assertEquals("city-news", favorite.slug)
        assertEquals(listOf("the-long-harbor"), viewModel.categoriesLiveData.awaitValue().map { it.slug })

        val playNow = MutableLiveData<Triple<Package, Channel, EpgProgram>>()
        viewModel.playFavoriteChannel(
            favorite,
            onPackageUnavailable = { _, _, _ -> fail("the free package is not unavailable") },
            onPackageAvailable = { pkg, channel, program -> playNow.value = Triple(pkg, channel, program) },
        )
        val (pkg, channel, program) = playNow.awaitValue()
        assertEquals("lorbetor" to "city-news", pkg.slug to channel.slug)
        assertTrue(program.isLive)
    }
}
