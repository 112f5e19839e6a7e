/*
 * Caches game details by string key. Init takes separate cache times, in milliseconds, for live
 * and scheduled games.
 */
package local

import unnamed.GameDetail

interface SportLocalDataSource {
    fun get(key: String): GameDetail?
    fun add(key: String, item: GameDetail)
    fun cleanupExpiredCache()
    fun init(liveGameCacheTimeInMillis: Int, scheduledGameCacheTimeInMillis: Int)
}
