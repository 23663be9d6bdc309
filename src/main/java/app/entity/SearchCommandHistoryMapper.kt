/*
 * Converts search command history both ways by position; id comes last for the domain constructor
 * but first for the entity.
 */
package app.entity

import io.channel.desk.android.domain.model.local.SearchCommandHistory

fun SearchCommandHistoryEntity.toSearchCommandHistory(): SearchCommandHistory {
    return SearchCommandHistory(channelId, searchType, query, searchCommands, lastUpdated, id)
}

fun SearchCommandHistory.toSearchCommandHistoryEntity(): SearchCommandHistoryEntity {
    return SearchCommandHistoryEntity(id, channelId, searchType, query, searchCommands, lastUpdated)
}
