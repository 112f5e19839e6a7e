/*
 * Stores and reads channels through the DAO. Domain models are mapped to entities on write and
 * back to models on read, and reads and deletes are scoped to one package slug.
 */
package unnamed

import local.ChannelsLocalDataSource
import local.database.dao.ChannelDao
import javax.inject.Inject

class ChannelsLocalDataSourceImpl @Inject constructor(
    val dao: ChannelDao
) : ChannelsLocalDataSource {

    override suspend fun setChannels(channels: List<Channel2>) {
        val entities: List<ChannelEntity> = channels.map { it.toChannelEntity() }
        dao.setChannels(entities)
    }

    override suspend fun getChannels(packageSlug: String): List<Channel2> {
        // An unknown package slug gives whatever the DAO returns for it, mapped one to one.
        return dao.getChannels(packageSlug).map { it.toChannelModel() }
    }

    override suspend fun deleteChannels(packageSlug: String) {
        dao.deleteChannels(packageSlug)
    }
}
