/*
 * Sends changes to one thread session to a ThreadSessionDataSource and returns the server's
 * ThreadSessionResponse, caching nothing. A session is keyed by channel, chat type, chat id and
 * root message id.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.ThreadSessionResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import app.channel.remote.ThreadSessionDataSource

internal class ThreadSessionRepositoryImpl(
    private val remoteThreadSessionDataSource: ThreadSessionDataSource
) : ThreadSessionRepository {
    override suspend fun setImportanceLevel(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        importanceLevel: ImportanceLevel
    ): ThreadSessionResponse {
        // The importance level goes through updateImportance, with every key value bound by name.
        return remoteThreadSessionDataSource.updateImportance(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
            importanceLevel = importanceLevel
        )
    }

    override suspend fun setWatchType(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        watchType: WatchType
    ): ThreadSessionResponse {
        // Uses the same four-part key as setImportanceLevel, so both setters reach the same thread
        // only when given the same rootMessageId.
        return remoteThreadSessionDataSource.updateWatch(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
            watchType = watchType
        )
    }

}
