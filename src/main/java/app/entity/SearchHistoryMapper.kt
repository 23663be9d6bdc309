/*
 * Converts search-history rows between the stored entity and the domain model; arguments are
 * positional, so their order must match each constructor.
 */
package app.entity

import io.channel.desk.android.domain.model.local.SearchHistory

fun SearchHistoryEntity.toSearchHistory(): SearchHistory {
    return SearchHistory(
        this.channelId,
        this.searchType,
        this.query,
        this.lastUpdated,
        this.id
    )
}

/**
 * Carries id into the entity, as the reverse mapping carries it back.
 */
fun SearchHistory.toSearchHistoryEntity(): SearchHistoryEntity {
    return SearchHistoryEntity(
        this.id,
        this.channelId,
        this.searchType,
        this.query,
        this.lastUpdated
    )
}
