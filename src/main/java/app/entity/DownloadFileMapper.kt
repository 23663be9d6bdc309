/*
 * Converts a download record between its Room entity and the local DownloadFile model, field for
 * field.
 */
package app.entity

import io.channel.desk.android.domain.model.local.DownloadFile

/**
 * Right-hand names resolve on this, so a null filename or channelId carries over unchanged.
 */
fun DownloadFileEntity.toDownloadFile(): DownloadFile = with(this) {
    DownloadFile(
        id = id,
        path = path,
        filename = filename,
        size = size,
        channelId = channelId,
        createdAt = createdAt
    )
}

fun DownloadFile.toDownloadFileEntity(): DownloadFileEntity = with(this) {
    DownloadFileEntity(
        id = id,
        path = path,
        filename = filename,
        size = size,
        channelId = channelId,
        createdAt = createdAt
    )
}
