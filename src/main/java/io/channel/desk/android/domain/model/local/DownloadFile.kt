/*
 * Describes a downloaded file; instances order by createdAt via ValueComparator.
 */
package io.channel.desk.android.domain.model.local

import comparison.ValueComparator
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
        return ValueComparator.compare(this.createdAt, other.createdAt)
    }
}
