/*
 * Adapts the VelviFen service to the VelviFenRemoteDataSource contract, holding no state beyond the
 * injected service. Reads of chats, messages and suggested prompts, and deletions of chats and
 * messages, are single suspend calls passed straight through. The two send methods build a request
 * body and return a Flow of server-sent events. Both wrap content and attachments in a
 * VelviFenMessage, put generationMode and searchOptions into RequestOptions, then parse each
 * event's data into a VelviFenEvent, dropping any event whose parsing throws.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.MCPTool
import com.dordavel.channel.desk.android.model.api.RequestOptions
import com.dordavel.channel.desk.android.model.api.SearchOptions
import com.dordavel.channel.desk.android.model.api.VelviFenContentEntry
import com.dordavel.channel.desk.android.model.api.VelviFenEvent
import com.dordavel.channel.desk.android.model.enumerate.GenerationMode
import com.dordavel.channel.desk.android.model.request_body.VelviFenFirstMessageRequestBody
import com.dordavel.channel.desk.android.model.request_body.VelviFenMessageRequestBody
import com.dordavel.channel.desk.android.model.response.VelviFenChatsResponse
import com.dordavel.channel.desk.android.model.response.VelviFenMessagesResponse
import com.dordavel.channel.desk.android.model.response.VelviFenSuggestedPromptsResponse
import app.network5.VelviFenService
import app.network5.sseFlow
import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class VelviFenRemoteDataSourceImpl(
    private val velviFenApi: VelviFenService,
) : VelviFenRemoteDataSource {
    override suspend fun getVelviFenChats(channelId: String): VelviFenChatsResponse {
        return velviFenApi.getChats(channelId)
    }

    override suspend fun deleteVelviFenMessage(
        channelId: String,
        chatId: String,
        messageId: String,
    ) {
        // Deleting a message calls the service's terminateMessageRequest with the same three ids,
        // and nothing is returned to the caller.
        velviFenApi.terminateMessageRequest(channelId, chatId, messageId)
    }

    override suspend fun deleteVelviFenChat(
        channelId: String,
        chatId: String,
    ) {
        velviFenApi.deleteChat(channelId, chatId)
    }

    override suspend fun getVelviFenMessages(
        channelId: String,
        chatId: String,
    ): VelviFenMessagesResponse {
        return velviFenApi.getChatMessages(channelId, chatId)
    }

    override suspend fun getVelviFenSuggestedPrompts(channelId: String): VelviFenSuggestedPromptsResponse {
        return velviFenApi.getSuggestedPrompts(channelId)
    }

    /**
     * Sends a message into the existing chat given by velviFenChatId; a null requestId, mcpTools or
     * attachments value is put into the body as is.
     */
    override fun streamVelviFenChat(
        channelId: String,
        velviFenChatId: String,
        requestId: String?,
        content: List<VelviFenContentEntry>,
        mcpTools: List<MCPTool>?,
        generationMode: GenerationMode,
        searchOptions: SearchOptions,
        attachments: List<RemoteAttachment>?,
    ): Flow<VelviFenEvent> {
        return velviFenApi.postChatMessage(
            channelId = channelId,
            chatId = velviFenChatId,
            body = VelviFenMessageRequestBody(
                message = VelviFenMessageRequestBody.VelviFenMessage(
                    content = content,
                    files = attachments,
                ),
                requestId = requestId,
                mcpTools = mcpTools,
                requestOptions = RequestOptions(
                    generationMode = generationMode,
                    searchOptions = searchOptions,
                ),
            ),
        ).sseFlow().mapNotNull { event ->
            runCatching {
                // Any exception from VelviFenEvent.create is caught by runCatching and becomes
                // null, which mapNotNull drops, so one malformed event is skipped without ending
                // the stream.
                VelviFenEvent.create(event.data)
            }.getOrNull()
        }
    }

    /**
     * Works like streamVelviFenChat but takes no chat id: it posts to the first-message endpoint
     * with a VelviFenFirstMessageRequestBody, which reuses VelviFenMessageRequestBody.VelviFenMessage
     * for its message part.
     */
    override fun streamVelviFenNewChat(
        channelId: String,
        requestId: String?,
        content: List<VelviFenContentEntry>,
        mcpTools: List<MCPTool>?,
        generationMode: GenerationMode,
        searchOptions: SearchOptions,
        attachments: List<RemoteAttachment>?,
    ): Flow<VelviFenEvent> {
        return velviFenApi.postFirstMessage(
            channelId = channelId,
            body = VelviFenFirstMessageRequestBody(
                message = VelviFenMessageRequestBody.VelviFenMessage(
                    content = content,
                    files = attachments,
                ),
                requestId = requestId,
                mcpTools = mcpTools,
                requestOptions = RequestOptions(
                    generationMode = generationMode,
                    searchOptions = searchOptions,
                ),
            ),
        ).sseFlow().mapNotNull {
            // Events that fail to parse are discarded here too, the same way as in
            // streamVelviFenChat.
            runCatching {
                VelviFenEvent.create(it.data)
            }.getOrNull()
        }
    }
}
