/*
 * Stores the current channel, its EPG program, and category lists keyed by package slug. A single
 * clear call is declared for the store.
 */
package local

import unnamed.Category
import unnamed.Channel2
import unnamed.EpgProgram

interface ChannelLocalDataSource {
    suspend fun getCurrentChannel(): Channel2?
    suspend fun setCurrentChannel(channel: Channel2)
    suspend fun getCurrentEPG(): EpgProgram?
    suspend fun setCurrentEPG(epgProgram: EpgProgram)
    /**
     * Unlike the other calls here, the category getter and setter do not suspend.
     */
    fun getCategories(packageSlug: String): List<Category>
    fun setCategories(packageSlug: String, categories: List<Category>)
    suspend fun clear()
}
