/*
 * Adapts RecentChatDao to RecentChatRepository, converting stored entities to RecentChat models on
 * read and back on write; every call delegates straight to the DAO and no state is kept between
 * calls.
 */
package app.datasource.local

import app.data.dao.RecentChatDao
import app.entity.toRecentChat
import app.entity.toRecentChatEntity
import app.teamchat.repository.RecentChatRepository
import io.channel.desk.android.domain.model.local.RecentChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecentChatDataSourceImpl(
    private val dao: RecentChatDao,
) : RecentChatRepository {
    override fun observeRecentChats(channelId: String): Flow<List<RecentChat>> =
        dao.observeByChannel(channelId).map { entities -> entities.map { it.toRecentChat() } }

    override suspend fun saveRecentChat(recentChat: RecentChat) {
        dao.insert(recentChat.toRecentChatEntity())
    }

    override suspend fun clearRecentChats() {
        dao.clear()
    }

    override suspend fun fetchRecentChats(channelId: String): List<RecentChat> =
        dao.getByChannel(channelId).map { it.toRecentChat() }
}
