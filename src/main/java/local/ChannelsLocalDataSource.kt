/*
 * Reads and deletes channel lists by package slug. setChannels takes only the list, with no slug.
 */
package local

import unnamed.Channel2

interface ChannelsLocalDataSource {
    suspend fun getChannels(packageSlug: String): List<Channel2>
    suspend fun setChannels(channels: List<Channel2>)
    suspend fun deleteChannels(packageSlug: String)
}
