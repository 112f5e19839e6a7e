/*
 * Each entry's expiry is fixed when it is added. get removes an entry lazily once the clock
 * reaches that expiry, and cleanupExpiredCache removes all such entries at once. Every method is
 * synchronized on the instance, which guards the plain map.
 */
package unnamed

import javax.inject.Inject
import local.SportLocalDataSource

/**
 * Caches game details in memory: a game in progress for the live lifetime, any other game for the
 * scheduled lifetime, counted from when it was added.
 */
class SportLocalDataSourceImpl @Inject constructor(
    private val clock: () -> Long = System::currentTimeMillis,
) : SportLocalDataSource {

    private class Entry(val item: GameDetail, val expiresAt: Long)

    private val entries = mutableMapOf<String, Entry>()
    /**
     * Both lifetimes stay 0 until init runs, so an entry added earlier expires at once: a get at
     * the same clock value already sees expiresAt <= now.
     */
    private var liveLifetime = 0
    private var scheduledLifetime = 0

    @Synchronized
    override fun get(key: String): GameDetail? {
        val entry = entries[key] ?: return null
        if (entry.expiresAt <= clock()) {
            entries.remove(key)
            return null
        }
        return entry.item
    }

    @Synchronized
    override fun add(key: String, item: GameDetail) {
        // Example: after init(17000, 255000), an IN_PROGRESS game added at 1000 expires at 18000,
        // and a get at 18000 returns null.
        val lifetime = if (item.status == GameStatus.IN_PROGRESS) liveLifetime else scheduledLifetime
        entries[key] = Entry(item, clock() + lifetime)
    }

    @Synchronized
    override fun cleanupExpiredCache() {
        val now = clock()
        entries.values.removeAll { it.expiresAt <= now }
    }

    @Synchronized
    override fun init(liveGameCacheTimeInMillis: Int, scheduledGameCacheTimeInMillis: Int) {
        liveLifetime = liveGameCacheTimeInMillis
        scheduledLifetime = scheduledGameCacheTimeInMillis
    }
}
