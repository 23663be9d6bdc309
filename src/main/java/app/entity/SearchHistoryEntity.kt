/*
 * One saved search; every field except id may be null.
 */
package app.entity

data class SearchHistoryEntity(
    val id: String,
    val channelId: String?,
    val searchType: String?,
    val query: String?,
    val lastUpdated: Long?,
)
