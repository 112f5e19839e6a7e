/*
 * Room database at schema version 8 over the channel and EPG program tables. Room implements
 * channelDao, which serves both tables.
 */
package local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import local.database.dao.ChannelDao
import unnamed.ChannelEntity
import unnamed.EpgProgramEntity

@Database(
    entities = [ChannelEntity::class, EpgProgramEntity::class],
    version = 8, exportSchema = false
)
abstract class LorbetorTVDatabase : RoomDatabase() {
    abstract val channelDao: ChannelDao
}
