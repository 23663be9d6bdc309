/*
 * Adapts a chat session DAO to the chat session repository, converting sessions between domain
 * models and stored entities. Observed lists are re-mapped on every emission, and saving many
 * sessions starts one child coroutine per session.
 */
package app.datasource.local

import app.data.dao.ChatSessionDao
import app.entity.toChatSession
import app.entity.toChatSessionEntity
import app.teamchat.repository.ChatSessionRepository
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LocalChatSessionDataSourceImpl(
    private val chatSessionDao: ChatSessionDao,
) : ChatSessionRepository {

    override fun observeChatSessions(
        channelId: String,
        personType: PersonType,
        personId: String,
    ): Flow<List<ChatSession>> {

        // Person types without a serial name are stored as "_Unknown"
        val personTypeParam = personType.serialNameOrNull() ?: "_Unknown"

        return chatSessionDao
            .observeChatSessions(
                channelId = channelId,
                personType = personTypeParam,
                personId = personId
            ).map { list ->
                list.map { it.toChatSession() }
            }
    }

    override suspend fun saveChatSession(chatSession: ChatSession) {
        chatSessionDao.saveChatSession(chatSession.toChatSessionEntity())
    }

    override suspend fun saveChatSessions(chatSessions: List<ChatSession>) {
        // coroutineScope returns only after every launched save finishes. If one save fails, the
        // others are cancelled and the failure is rethrown to the caller. The saves run
        // concurrently, so their order is not fixed.
        coroutineScope {
            chatSessions.forEach {
                launch { saveChatSession(it) }
            }
        }
    }

    override suspend fun deleteChatSession(chatSession: ChatSession) {
        // Only the session's id reaches the DAO; its other fields are ignored.
        chatSessionDao.deleteChatSession(chatSession.id)
    }
}
