package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The program being watched, as the epg_programs table keeps it. */
@Entity(tableName = "epg_programs")
data class EpgProgramEntity(
    @PrimaryKey
    val title: String,
    @ColumnInfo
    val description: String?,
    @ColumnInfo
    val startTime: String?,
    @ColumnInfo
    val endTime: String?,
    @ColumnInfo
    val thumbnail: String?,
    @ColumnInfo
    val slug: String?,
    @ColumnInfo
    val isLorbetorHome: Boolean,
    @ColumnInfo
    val isPlayable: Boolean,
    @ColumnInfo
    val categorySlug: String?,
    @ColumnInfo
    val channelSlug: String?,
    @ColumnInfo
    val subtitle: String?,
)
