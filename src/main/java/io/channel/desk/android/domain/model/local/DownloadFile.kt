/*
 * Describes a downloaded file; instances order by createdAt.
 */
package io.channel.desk.android.domain.model.local

import app.compare.ComparisonUtils
import io.channel.desk.android.domain.entity.SearchItem

import java.util.UUID

/**
 * id defaults to a random UUID and counts in equality, so otherwise identical instances differ.
 */
data class DownloadFile(
    val path: String,
    val filename: String?,
    val size: Long,
    val channelId: String?,
    val createdAt: Long,
    val id: String = UUID.randomUUID().toString()
): SearchItem<DownloadFile> {
    override fun compareTo(other: DownloadFile): Int {
        return ComparisonUtils.compareLongs(this.createdAt, other.createdAt)
    }
}
