/*
 * Room row for the channels table, keyed by a non-null uuid; every other column is nullable, so a
 * channel can be stored with only its uuid known.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channels")
data class ChannelEntity(
    @PrimaryKey
    val uuid: String,
    @ColumnInfo
    val slug: String?,
    @ColumnInfo
    val favorite: Boolean?,
    @ColumnInfo
    val name: String?,
    @ColumnInfo
    val description: String?,
    @ColumnInfo
    val logo: String?,
    @ColumnInfo
    val categorySlug: String?,
    @ColumnInfo
    val url: String?,
    @ColumnInfo
    val packageSlug: String?,
    @ColumnInfo
    val lcn: String?,
    @ColumnInfo
    val canFavorite: Boolean?,
)
