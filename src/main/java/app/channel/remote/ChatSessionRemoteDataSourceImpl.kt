/*
 * Implements chat session setting changes by sending a one-field payload to DeskApi's
 * updateChatSession. Both methods turn the ChatType into its URL form with toUrl, use the chat id
 * as the session id, and build params with PayloadBuilder. They differ only in the key and the
 * value they put in.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.ChatSessionResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import app.network5.DeskApi
import app.util2.PayloadBuilder
import quadedex.serialNameOrNull

class ChatSessionRemoteDataSourceImpl(
    private val channelApi: DeskApi,
) : ChatSessionSettingsSource {
    override suspend fun updateMentionImportance(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        importanceLevel: ImportanceLevel,
    ): ChatSessionResponse {
        // importanceLevel is reduced to its apiValue and written with putBoolean under
        // allMentionImportant, so the level reaches the server only as that one flag.
        return channelApi.updateChatSession(
            channelId = channelId,
            chatType = chatType.toUrl(),
            sessionId = chatId,
            params = PayloadBuilder.create()
                .putBoolean(
                    "allMentionImportant",
                    importanceLevel.apiValue
                )
                .build(),
        )
    }

    override suspend fun updateWatch(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        watchType: WatchType,
    ): ChatSessionResponse {
        // The watch field carries watchType's serial name as given by serialNameOrNull, not its
        // Kotlin constant name.
        return channelApi.updateChatSession(
            channelId = channelId,
            chatType = chatType.toUrl(),
            sessionId = chatId,
            params = PayloadBuilder.create()
                .putString("watch", watchType.serialNameOrNull())
                .build(),
        )
    }
}
