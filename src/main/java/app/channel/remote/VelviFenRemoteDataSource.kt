/*
 * Declares the VelviFen remote calls: suspending reads and deletes for chats, messages and
 * suggested prompts, plus two streaming calls that return a Flow of VelviFenEvent.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.MCPTool
import com.dordavel.channel.desk.android.model.api.SearchOptions
import com.dordavel.channel.desk.android.model.api.VelviFenContentEntry
import com.dordavel.channel.desk.android.model.api.VelviFenEvent
import com.dordavel.channel.desk.android.model.enumerate.GenerationMode
import com.dordavel.channel.desk.android.model.response.VelviFenChatsResponse
import com.dordavel.channel.desk.android.model.response.VelviFenMessagesResponse
import com.dordavel.channel.desk.android.model.response.VelviFenSuggestedPromptsResponse
import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.coroutines.flow.Flow

interface VelviFenRemoteDataSource {
    suspend fun getVelviFenChats(
        channelId: String,
    ): VelviFenChatsResponse
    suspend fun deleteVelviFenMessage(
        channelId: String,
        chatId: String,
        messageId: String
    ): Unit
    suspend fun deleteVelviFenChat(
        channelId: String,
        chatId: String
    ): Unit
    suspend fun getVelviFenMessages(
        channelId: String,
        chatId: String
    ): VelviFenMessagesResponse
    suspend fun getVelviFenSuggestedPrompts(
        channelId: String
    ): VelviFenSuggestedPromptsResponse
    /**
     * This is not a suspend function, so calling it only obtains the Flow, and events are received
     * by collecting it. The existing chat is named by velviFenChatId, and requestId identifies this
     * request.
     */
    fun streamVelviFenChat(
        channelId: String,
        velviFenChatId: String,
        requestId: String?,
        content: List<VelviFenContentEntry>,
        mcpTools: List<MCPTool>?,
        generationMode: GenerationMode,
        searchOptions: SearchOptions,
        attachments: List<RemoteAttachment>?,
    ): Flow<VelviFenEvent>
    /**
     * Takes the same inputs as streamVelviFenChat except for a chat id, so it covers the case where
     * no existing chat is named.
     */
    fun streamVelviFenNewChat(
        channelId: String,
        requestId: String?,
        content: List<VelviFenContentEntry>,
        mcpTools: List<MCPTool>?,
        generationMode: GenerationMode,
        searchOptions: SearchOptions,
        attachments: List<RemoteAttachment>?,
    ): Flow<VelviFenEvent>
}
