/*
 * Keeps direct chats in local storage behind the DirectChatRepository interface. It converts DAO
 * entities to domain models when reading and domain models to entities when writing. The observing
 * methods return flows that follow the DAO's flows, and the save and delete methods are suspend
 * calls.
 */
package app.datasource.local

import app.data.dao.DirectChatDao
import app.entity.toDirectChat
import app.entity.toDirectChatEntity
import app.teamchat.repository.DirectChatRepository
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class LocalDirectChatDataSourceImpl(
    private val directChatDao: DirectChatDao,
) : DirectChatRepository {

    override fun observeDirectChat(channelId: String, chatId: String): Flow<DirectChat> {
        // mapNotNull skips null rows, so while the chat is not stored the flow emits nothing
        // rather than null.
        return directChatDao.observeDirectChat(channelId, chatId).mapNotNull { it?.toDirectChat() }
    }


    // Only the direct chats the given manager takes part in.
    override fun observeDirectChats(channelId: String, managerId: String): Flow<List<DirectChat>> {
        // The DAO returns every direct chat of the channel, and the manager filter runs in memory
        // on each emission. For example, with chats whose managerIds are [a, b] and [c], manager a
        // gets only the first chat.
        return directChatDao.observeDirectChats(channelId).map { directChats ->
            directChats.map { it.toDirectChat() }
                .filter { it.managerIds.contains(managerId) }
        }
    }


    override suspend fun saveDirectChats(directChats: List<DirectChat>) {
        directChatDao.saveDirectChats(directChats.map { directChat -> directChat.toDirectChatEntity() })
    }


    override suspend fun deleteDirectChat(channelId: String, directChatId: String) {
        // Deletes by id alone, so no entity conversion is needed.
        directChatDao.deleteDirectChat(channelId, directChatId)
    }


    override suspend fun saveDirectChat(directChat: DirectChat) {
        directChatDao.saveDirectChat(directChat.toDirectChatEntity())
    }
}
