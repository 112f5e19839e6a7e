/*
 * Room database over the channel and EPG program tables at schema version 10, with no schema
 * export. It declares no DAO accessor.
 */
package local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.ChannelEntity
import unnamed.EpgProgramEntity

@Database(
    entities = [ChannelEntity::class, EpgProgramEntity::class],
    version = 10, exportSchema = false
)
abstract class LorbetorMobileDatabase : RoomDatabase()
