/*
 * Declares the remote operations that change a session setting for one chat, which is picked out
 * by channel id, chat type and chat id; each operation returns a ChatSessionResponse.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.ChatSessionResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType

interface ChatSessionSettingsSource {
    /**
     * The implementation in ChatSessionRemoteDataSourceImpl sends importanceLevel as a single
     * boolean field.
     */
    suspend fun updateMentionImportance(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        importanceLevel: ImportanceLevel,
    ): ChatSessionResponse

    suspend fun updateWatch(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        watchType: WatchType,
    ): ChatSessionResponse
}
