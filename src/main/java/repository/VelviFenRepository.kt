/*
 * Declares the operations callers use for VelviFen chats: listing a channel's chats, loading a
 * chat's messages with their tool results, streaming events for a new request, deleting chats or
 * messages, and fetching suggested prompts. Every operation is scoped by a channel id.
 */
package repository

import com.dordavel.channel.desk.android.model.api.MCPTool
import com.dordavel.channel.desk.android.model.api.SearchOptions
import com.dordavel.channel.desk.android.model.api.VelviFenChat
import com.dordavel.channel.desk.android.model.api.VelviFenContentEntry
import com.dordavel.channel.desk.android.model.api.VelviFenEvent
import com.dordavel.channel.desk.android.model.api.VelviFenMessage
import com.dordavel.channel.desk.android.model.api.VelviFenSuggestedPrompt
import com.dordavel.channel.desk.android.model.api.ToolResult
import com.dordavel.channel.desk.android.model.enumerate.GenerationMode
import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.coroutines.flow.Flow

interface VelviFenRepository {
    suspend fun getChats(channelId: String): List<VelviFenChat>
    /**
     * The first element of the pair holds the chat's messages and the second holds its tool
     * results.
     */
    suspend fun getMessagesWithToolResults(channelId: String, chatId: String): Pair<List<VelviFenMessage>, List<ToolResult>>
    /**
     * Not a suspend function: callers get a Flow of events to collect, and both velviFenChatId and
     * attachments may be null.
     */
    fun streamVelviFenEvents(
        channelId: String,
        velviFenChatId: String?,
        requestId: String?,
        content: List<VelviFenContentEntry>,
        mcpTools: List<MCPTool>?,
        generationMode: GenerationMode,
        searchOptions: SearchOptions,
        attachments: List<RemoteAttachment>?
    ): Flow<VelviFenEvent>
    suspend fun deleteChat(channelId: String, chatId: String)
    suspend fun deleteMessage(channelId: String, chatId: String, messageId: String)
    suspend fun getSuggestedPrompts2(channelId: String): List<VelviFenSuggestedPrompt>
}
