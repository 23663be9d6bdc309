/*
 * Passes recent chat calls straight to the local data source. Reads are scoped by channel, either
 * observed as a flow or fetched once, while saving takes one entry and clearing takes no channel.
 * No state is held here.
 */
package repository

import io.channel.desk.android.domain.model.local.RecentChat
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.RecentChatRepository as LocalRecentChatDataSource

class RecentChatRepositoryImpl(localRecentChatDataSource: LocalRecentChatDataSource) : RecentChatRepository {
    private val localDataSource = localRecentChatDataSource
    override fun observeRecentChats(channelId: String): Flow<List<RecentChat>> {
        return localDataSource.observeRecentChats(channelId)
    }

    /**
     * 모든 Recent Chat 삭제
     */
    override suspend fun clearRecentChats() {
        localDataSource.clearRecentChats()
    }

    /**
     * Returns one list instead of a flow, for callers that need the current entries once.
     */
    override suspend fun getRecentChats(channelId: String): List<RecentChat> {
        return localDataSource.fetchRecentChats(channelId)
    }

    override suspend fun saveRecentChat(recentChat: RecentChat) {
        localDataSource.saveRecentChat(recentChat)
    }
}
