/*
 * Declares updates to the session of one thread, addressed by chat type, chat id and root message
 * id. Importance and watch mode are changed by separate calls, and each call returns a
 * ThreadSessionResponse.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.ThreadSessionResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType

internal interface ThreadSessionDataSource {
    suspend fun updateImportance(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        importanceLevel: ImportanceLevel,
    ): ThreadSessionResponse

    suspend fun updateWatch(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        watchType: WatchType,
    ): ThreadSessionResponse
}
