/*
 * Records one past search, with its channel, type and query, stamped with a creation time and a
 * random id.
 */
package io.channel.desk.android.domain.model.local

import app.compare.ComparisonUtils
import io.channel.desk.android.domain.entity.SearchItem
import java.util.UUID

/**
 * Because this is a data class, equality includes id and lastUpdated, so two records with the same
 * query are still unequal.
 */
data class SearchHistory(
    val channelId: String?,
    val searchType: String?,
    val query: String?,
    var lastUpdated: Long? = System.currentTimeMillis(),
    var id: String = UUID.randomUUID().toString(),
) : SearchItem<SearchHistory> {

    /**
     * Orders only by lastUpdated, so different queries with equal timestamps compare as 0.
     */
    override fun compareTo(other: SearchHistory): Int {
        return ComparisonUtils.compareLongs(lastUpdated, other.lastUpdated)
    }
}
