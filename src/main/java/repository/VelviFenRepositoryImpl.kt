/*
 * Adapts the VelviFen remote data source to the repository contract. Each suspend method forwards
 * its ids to one data-source call and unwraps the list or pair the caller needs from the response
 * wrapper. The streaming method chooses between two data-source stream calls. The only state is
 * the injected data source, so calls may come in any order. Nothing here catches exceptions, so
 * data-source failures reach the caller unchanged.
 */
package repository

import app.channel.remote.VelviFenRemoteDataSource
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

/**
 * Implementation of VelviFenRepository.
 *
 * Uses VelviFenRemoteDataSource for all API operations.
 */
class VelviFenRepositoryImpl(
    private val velviFenDataSource: VelviFenRemoteDataSource
) : VelviFenRepository {

    // ==================== CRUD ====================

    override suspend fun getChats(channelId: String): List<VelviFenChat> {
        // Returns just the velviFenChats field of the response wrapper for the channel.
        return velviFenDataSource.getVelviFenChats(channelId).velviFenChats
    }

    override suspend fun deleteChat(channelId: String, chatId: String) {
        velviFenDataSource.deleteVelviFenChat(channelId, chatId)
    }

    override suspend fun getMessagesWithToolResults(
        channelId: String,
        chatId: String
    ): Pair<List<VelviFenMessage>, List<ToolResult>> {
        // Messages and tool results come from a single response, so both lists describe the same
        // fetch.
        val response = velviFenDataSource.getVelviFenMessages(channelId, chatId)
        // The pair keeps messages first and tool results second, and callers destructure it in
        // that order.
        return response.velviFenMessages to response.toolResults
    }

    override suspend fun deleteMessage(channelId: String, chatId: String, messageId: String) {
        velviFenDataSource.deleteVelviFenMessage(channelId, chatId, messageId)
    }

    override suspend fun getSuggestedPrompts2(channelId: String): List<VelviFenSuggestedPrompt> {
        // Returns only the suggestedPrompts field of the response wrapper.
        return velviFenDataSource.getVelviFenSuggestedPrompts(channelId).suggestedPrompts
    }

    // ==================== Streaming ====================

    /**
     * Streams VelviFen events, starting a new chat when velviFenChatId is null.
     */
    override fun streamVelviFenEvents(
        channelId: String,
        velviFenChatId: String?,
        requestId: String?,
        content: List<VelviFenContentEntry>,
        mcpTools: List<MCPTool>?,
        generationMode: GenerationMode,
        searchOptions: SearchOptions,
        attachments: List<RemoteAttachment>?
    ): Flow<VelviFenEvent> {
        // The null check is the only branch condition, so every non-null id, whatever its value,
        // is sent to streamVelviFenChat.
        return if (velviFenChatId == null) {
            velviFenDataSource.streamVelviFenNewChat(
                channelId = channelId,
                requestId = requestId,
                content = content,
                mcpTools = mcpTools,
                generationMode = generationMode,
                searchOptions = searchOptions,
                attachments = attachments
            )
        } else {
            // Smart cast makes velviFenChatId non-null here. All other arguments pass through
            // unchanged in both branches, so a parameter change must be made in both calls.
            velviFenDataSource.streamVelviFenChat(
                channelId = channelId,
                velviFenChatId = velviFenChatId,
                requestId = requestId,
                content = content,
                mcpTools = mcpTools,
                generationMode = generationMode,
                searchOptions = searchOptions,
                attachments = attachments
            )
        }
    }
}
