/*
 * Declares a channel's recent chats as an observable n01.g_2 and as a one-shot fetch, plus suspend
 * calls to save one chat and to clear all of them.
 */
package repository

import io.channel.desk.android.domain.model.local.RecentChat

interface RecentChatRepository {
    fun observeRecentChats(channelId: String): n01.g_2<List<RecentChat>>
    suspend fun fetchRecentChats(channelId: String): List<RecentChat>
    suspend fun saveRecentChat(recentChat: RecentChat)
    suspend fun clearRecentChats()
}
