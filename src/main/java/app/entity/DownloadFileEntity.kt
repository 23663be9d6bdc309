/*
 * Room row for the download_file table, keyed by id, describing one downloaded file's path and
 * size.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_file")
data class DownloadFileEntity(
    @PrimaryKey
    var id: String,
    val path: String,
    val filename: String?,
    val size: Long,
    val channelId: String?,
    val createdAt: Long
)
