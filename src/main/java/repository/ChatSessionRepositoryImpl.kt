/*
 * Serves chat session data by pairing a remote settings source with a local store. Reads come only
 * from the local observeChatSessions stream. Each update first calls the remote source and then
 * saves the session it returned into the local store. Observers read the local store, so that save
 * is what makes a successful remote change visible to them.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.ChatSessionResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.ChatSessionRepository as LocalChatSessionRepository
import app.channel.remote.ChatSessionSettingsSource

class ChatSessionRepositoryImpl(
    private val remoteChatSessionDataSource: ChatSessionSettingsSource,
    private val localChatSessionDataSource: LocalChatSessionRepository
) : ChatSessionRepository {
    override fun observeChatSessions(
        channelId: String,
        personType: PersonType,
        personId: String
    ): Flow<List<ChatSession>> =
        localChatSessionDataSource.observeChatSessions(channelId, personType, personId)

    override suspend fun updateImportanceLevel(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        importanceLevel: ImportanceLevel
    ): ChatSessionResponse {
        val result = remoteChatSessionDataSource.updateMentionImportance(
            channelId, chatType, chatId, importanceLevel
        )
        // Runs only after the remote call returns. If that call throws, nothing is saved locally
        // and the exception propagates to the caller, so the local store holds only sessions the
        // remote returned.
        localChatSessionDataSource.saveChatSession(result.session)
        return result
    }

    override suspend fun updateWatchType(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        watchType: WatchType
    ): ChatSessionResponse {
        val result = remoteChatSessionDataSource.updateWatch(channelId, chatType, chatId, watchType)
        localChatSessionDataSource.saveChatSession(result.session)
        return result
    }
}
