package repository

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.ThreadSessionResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType

/**
 * Changes two per-thread session settings: importance level and watch type. Both calls take the
 * same channel, chat type, chat and root-message identifiers, and both return a
 * ThreadSessionResponse.
 */
interface ThreadSessionRepository {
    suspend fun setImportanceLevel(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        importanceLevel: ImportanceLevel,
    ): ThreadSessionResponse

    suspend fun setWatchType(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        watchType: WatchType,
    ): ThreadSessionResponse
}
