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

    /**
     * LIMIT 1 with no ORDER BY only picks the current row while one row exists.
     */
    @Query("SELECT * FROM channels LIMIT 1")
    suspend fun getCurrentChannel(): ChannelEntity?

    @Transaction
    suspend fun setCurrentChannel(channel: ChannelEntity) {
        // Empties the whole table, including every package's channels; the transaction stops
        // readers seeing it empty.
        deleteAllChannels()
        insertChannel(channel)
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
