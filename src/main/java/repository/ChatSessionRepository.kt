/*
 * Declares chat-session access. Sessions are observed as a Flow per channel and person, and
 * importance level and watch type are updated per chat.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.ChatSessionResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.Flow

interface ChatSessionRepository {

    fun observeChatSessions(
        channelId: String,
        personType: PersonType,
        personId: String
    ): Flow<List<ChatSession>>

    /**
     * Both update methods return the raw ChatSessionResponse rather than the domain ChatSession.
     */
    suspend fun updateImportanceLevel(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        importanceLevel: ImportanceLevel
    ): ChatSessionResponse

    suspend fun updateWatchType(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        watchType: WatchType
    ): ChatSessionResponse
}
