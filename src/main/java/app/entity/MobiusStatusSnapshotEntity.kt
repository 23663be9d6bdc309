/*
 * Stores Mobius status snapshots in Room, one row per snapshotId, with two boolean flags.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room writes the Boolean flags as 0/1 integers, and their indexes serve queries that filter on
 * either flag.
 */
@Entity(
    tableName = "mobius_status_snapshot",
    indices = [
        Index("snapshotId"),
        Index("isLatestPrivate"),
        Index("isLatestCommand"),
    ]
)
data class MobiusStatusSnapshotEntity(
    @PrimaryKey
    @ColumnInfo("snapshotId") val id: String,
    @ColumnInfo("isLatestPrivate") val isLatestPrivate: Boolean,
    @ColumnInfo("isLatestCommand") val isLatestCommand: Boolean
)
