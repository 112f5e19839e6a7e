package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the app keeps on the device: the channel and program being watched in the Room database (one
 * of each, the last set wins), and game details cached only for their lifetime.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoresTest {

    private val database = DatabaseFactory.provide(RuntimeEnvironment.getApplication())
    private val channels = ChannelLocalDataSourceImpl(ChannelDaoFactory.provide(database))

    @After
    fun tearDown() = database.close()

    @Test
    fun watchedChannelAndProgramAreKeptOneAtATime() = runBlocking {
        assertNull(channels.getCurrentChannel())

        channels.setCurrentChannel(Channel2(uuid = "u1", slug = "news", name = "News", packageSlug = "value"))
        channels.setCurrentChannel(Channel2(uuid = "u2", slug = "sport", name = "Sport", packageSlug = "value"))
        channels.setCurrentEPG(EpgProgram(title = "Match", startTime = "2026-01-01T10:00:00Z", channelSlug = "sport", catchUp = true))

        val channel = channels.getCurrentChannel()!!
        assertEquals(listOf("u2", "sport", "Sport", "value", true), listOf(channel.uuid, channel.slug, channel.name, channel.packageSlug, channel.canFavorite))
        val program = channels.getCurrentEPG()!!
        assertEquals(listOf("Match", "2026-01-01T10:00:00Z", "sport", true), listOf(program.title, program.startTime, program.channelSlug, program.catchUp))

        channels.clear()
        assertNull(channels.getCurrentEPG())
    }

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
