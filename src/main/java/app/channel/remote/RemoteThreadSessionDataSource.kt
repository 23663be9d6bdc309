/*
 * Changes a thread session's settings through the desk API. Each update builds a one-field payload
 * and sends it to the same updateThreadSession endpoint, addressing the thread by channel,
 * URL-form chat type, chat id and root message id. Because each body holds a single field,
 * importance and watch changes are separate requests.
 */
package app.channel.remote

import app.network5.DeskApi
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.ThreadSessionResponse
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType

internal class RemoteThreadSessionDataSource(
    private val channelApi: DeskApi,
) : ThreadSessionDataSource {

    override suspend fun updateImportance(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        importanceLevel: ImportanceLevel,
    ): ThreadSessionResponse {
        // The importance level is sent as its Boolean apiValue under the allMentionImportant key.
        val body = PayloadBuilder.create()
            .putBoolean("allMentionImportant", importanceLevel.apiValue)
            .build()
        return channelApi.updateThreadSession(
            channelId = channelId,
            chatType = chatType.toUrl(),
            chatId = chatId,
            rootMessageId = rootMessageId,
            body = body,
        )
    }

    override suspend fun updateWatch(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        watchType: WatchType,
    ): ThreadSessionResponse {
        // The watch type is sent as its serial name; serialNameOrNull may return null, and that
        // null is what putString receives.
        val body = PayloadBuilder.create()
            .putString("watch", watchType.serialNameOrNull())
            .build()
        return channelApi.updateThreadSession(
            channelId = channelId,
            chatType = chatType.toUrl(),
            chatId = chatId,
            rootMessageId = rootMessageId,
            body = body,
        )
    }
}
