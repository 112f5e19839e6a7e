package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the app keeps on the device: game details cached only for their lifetime.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoresTest {

    @Test
    fun gameDetailsExpireByTheirStatusLifetime() {
        var now = 1_000L
        val cache = SportLocalDataSourceImpl { now }
        cache.init(liveGameCacheTimeInMillis = 100, scheduledGameCacheTimeInMillis = 1_000)
        cache.add("nfl1", GameDetail(gameId = 1, status = GameStatus.IN_PROGRESS))
        cache.add("nfl2", GameDetail(gameId = 2, status = GameStatus.SCHEDULED))

        now += 500
        assertNull(cache.get("nfl1"))
        assertEquals(2, cache.get("nfl2")?.gameId)

        now += 500
        cache.cleanupExpiredCache()
        assertNull(cache.get("nfl2"))
    }
}
