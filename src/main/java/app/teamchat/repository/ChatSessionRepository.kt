/*
 * Declares chat session storage where sessions are observed per channel and person, identified by
 * PersonType and id, and changed by update, bulk replacement, or removal of a given session
 * object.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.Flow

interface ChatSessionRepository {
    fun observeChatSessions(channelId: String, personType: PersonType, personId: String): Flow<List<ChatSession>>

    suspend fun saveChatSession(chatSession: ChatSession)

    suspend fun saveChatSessions(chatSessions: List<ChatSession>)

    suspend fun deleteChatSession(chatSession: ChatSession)
}
