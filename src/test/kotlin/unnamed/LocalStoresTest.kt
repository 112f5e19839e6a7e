/*
 * Checks the device stores against a test-controlled clock and a Robolectric database: game
 * details drop out by the lifetime of their status, and the current channel and the per-package
 * channel lists share one DAO without overwriting each other.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the app keeps on the device: game details cached only for their lifetime, and the channel
 * being watched beside the channel lists kept per package.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoresTest {

    @Test
    fun gameDetailsExpireByTheirStatusLifetime() {
        var now = 1_000L
        // The cache reads time through this lambda, so changing now moves its clock.
        val cache = SportLocalDataSourceImpl { now }
        cache.init(liveGameCacheTimeInMillis = 100, scheduledGameCacheTimeInMillis = 1_000)
        cache.add("nfl1", GameDetail(gameId = 1, status = GameStatus.IN_PROGRESS))
        cache.add("nfl2", GameDetail(gameId = 2, status = GameStatus.SCHEDULED))

        // At 1500 the live game is 500 ms old, past its 100 ms lifetime, while the scheduled game
        // is still within its 1000 ms.
        now += 500
        assertNull(cache.get("nfl1"))
        assertEquals(2, cache.get("nfl2")?.gameId)

        now += 500
        cache.cleanupExpiredCache()
        assertNull(cache.get("nfl2"))
    }

    @Test
    fun theCurrentChannelIsKeptBesideThePackagesChannelLists() = runBlocking {
        val dao = ChannelDaoFactory.provide(DatabaseFactory.provide(RuntimeEnvironment.getApplication()))
        val lists = ChannelsLocalDataSourceImpl(dao)
        val current = ChannelLocalDataSourceImpl(dao)
        lists.setChannels(listOf(Channel2(uuid = "a", packageSlug = "sling"), Channel2(uuid = "b", packageSlug = "sling")))
        current.setCurrentChannel(Channel2(uuid = "c", name = "News 24"))
        // Saving another package's list leaves the sling list and the current channel as they
        // were.
        lists.setChannels(listOf(Channel2(uuid = "d", packageSlug = "value")))

        assertEquals(listOf("a", "b"), lists.getChannels("sling").map { it.uuid })
        assertEquals(Channel2(uuid = "c", name = "News 24"), current.getCurrentChannel())
    }
}
