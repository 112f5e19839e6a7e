package local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import unnamed.ChannelEntity
import unnamed.EpgProgramEntity

@Dao
interface ChannelDao {
    /**
     * REPLACE overwrites rows whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setChannels(channels: List<ChannelEntity>)

    @Query("SELECT * FROM channels WHERE packageSlug = :packageSlug")
    suspend fun getChannels(packageSlug: String): List<ChannelEntity>

    @Query("DELETE FROM channels WHERE packageSlug = :packageSlug")
    suspend fun deleteChannels(packageSlug: String)

    @Query("DELETE FROM channels")
    suspend fun deleteAllChannels()

    @Insert
    suspend fun insertChannel(channel: ChannelEntity)

    @Query("DELETE FROM channels WHERE packageSlug IS NULL")
    suspend fun deleteCurrentChannel()

    /**
     * The current channel is the one row with no packageSlug, so it reads back with an empty one;
     * package channel lists always carry theirs.
     */
    @Query("SELECT * FROM channels WHERE packageSlug IS NULL LIMIT 1")
    suspend fun getCurrentChannel(): ChannelEntity?

    @Transaction
    suspend fun setCurrentChannel(channel: ChannelEntity) {
        // Replaces only the previous current row; a package row with the same uuid becomes the
        // current row, as the key is uuid alone.
        deleteCurrentChannel()
        setChannels(listOf(channel.copy(packageSlug = null)))
    }

    @Query("DELETE FROM epg_programs")
    suspend fun deleteAllEpgPrograms()

    @Insert
    suspend fun insertEpgProgram(epgProgramEntity: EpgProgramEntity)

    @Query("SELECT * FROM epg_programs LIMIT 1")
    suspend fun getCurrentEPG(): EpgProgramEntity?

    @Transaction
    suspend fun setCurrentEPG(epgProgramEntity: EpgProgramEntity) {
        // Same single-row replace as setCurrentChannel, applied to epg_programs.
        deleteAllEpgPrograms()
        insertEpgProgram(epgProgramEntity)
    }
}
