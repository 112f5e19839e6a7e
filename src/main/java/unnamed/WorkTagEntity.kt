/*
 * Stores one row per tag on a work spec, keyed by the pair so a tag repeats only across specs;
 * rows follow their WorkSpec id on update and vanish when it is deleted.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The separate work_spec_id index is needed because the composite key leads with tag and cannot
 * serve lookups by spec.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Entity(
    primaryKeys = ["tag", "work_spec_id"],
    foreignKeys = [
        ForeignKey(
            entity = WorkSpec::class,
            parentColumns = ["id"],
            childColumns = ["work_spec_id"],
            onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["work_spec_id"])]
)
class WorkTagEntity(
    @ColumnInfo(name = "tag") val tag: String,
    @ColumnInfo(name = "work_spec_id") val workSpecId: String,
)
