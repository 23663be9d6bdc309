/*
 * Serves user chats from a local DAO. Entities are mapped to domain models both for one-shot reads
 * and for an observed stream, and domain chats are mapped back to entities on save.
 */
package app.datasource.local

import app.data.dao.UserChatDao
import app.entity.toUserChat
import app.entity.toUserChatEntity
import app.teamchat.repository.UserChatRepository
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalUserChatDataSourceImpl(
    private val userChatDao: UserChatDao
) : UserChatRepository {
    override suspend fun fetchUserChat(chatId: String): UserChat? {
        return userChatDao.getUserChat(chatId)?.toUserChat()
    }

    override suspend fun saveUserChat(userChat: UserChat) {
        userChatDao.saveUserChat(userChat.toUserChatEntity())
    }

    override suspend fun deleteUserChat(chatId: String) {
        userChatDao.deleteUserChats(chatId)
    }

    override fun observeUserChat(chatId: String): Flow<UserChat?> {
        // Each DAO emission is converted on its own. A null emission passes through as null, so
        // collectors can tell the chat is absent.
        return userChatDao.observeUserChat(chatId).map { it?.toUserChat() }
    }
}
