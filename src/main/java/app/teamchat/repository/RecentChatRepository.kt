/*
 * Declares per-channel recent chat storage, read once or observed as a flow, updated one record at
 * a time, and cleared by a call that takes no channel id.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.local.RecentChat
import kotlinx.coroutines.flow.Flow

interface RecentChatRepository {
    suspend fun clearRecentChats()

    suspend fun fetchRecentChats(channelId: String): List<RecentChat>

    fun observeRecentChats(channelId: String): Flow<List<RecentChat>>

    suspend fun saveRecentChat(recentChat: RecentChat)
}
