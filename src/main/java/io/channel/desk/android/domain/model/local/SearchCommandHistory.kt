/*
 * Records one saved search: the channel, the search screen it came from, the free-text query and
 * the filter commands, stamped with its creation time and a random id.
 */
package io.channel.desk.android.domain.model.local

import app.compare.ComparisonUtils
import io.channel.desk.android.domain.entity.SearchItem
import java.util.UUID
import kotlinx.serialization.Serializable

data class SearchCommandHistory(
    val channelId: String,
    val searchType: Type,
    val query: String?,
    val searchCommands: List<SearchCommand>,
    val lastUpdated: Long = System.currentTimeMillis(),

    val id: String = UUID.randomUUID().toString(),
) : SearchItem<SearchCommandHistory> {
    /**
     * Team and user screens are separate enums under one sealed interface, so a single when can
     * cover both.
     */
    @Serializable
    sealed interface Type {
        @Serializable
        enum class User : Type {
            Message,
            Chat,
            DeviceContact,
            User;
        }

        @Serializable
        enum class Team : Type {
            Message,
            Chat,
            Manager
        }
    }

    /**
     * Orders entries by lastUpdated alone, so the query and the commands play no part.
     */
    override fun compareTo(other: SearchCommandHistory): Int {
        return ComparisonUtils.compareLongs(this.lastUpdated, other.lastUpdated)
    }
}
