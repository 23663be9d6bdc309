/*
 * Declares a channel's recent chats as an observable Flow and as a one-shot fetch, plus suspend
 * calls to save one chat and to clear all of them.
 */
package repository

import io.channel.desk.android.domain.model.local.RecentChat
import kotlinx.coroutines.flow.Flow

interface RecentChatRepository {
    fun observeRecentChats(channelId: String): Flow<List<RecentChat>>
    suspend fun getRecentChats(channelId: String): List<RecentChat>
    suspend fun saveRecentChat(recentChat: RecentChat)
    suspend fun clearRecentChats()
}
