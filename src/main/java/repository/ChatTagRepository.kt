/*
 * Declares chat tag operations: Flows of a channel's tags, optionally narrowed to given names,
 * plus one-shot create, count, search and limited reads, and reading and updating the open-key
 * list.
 */
package repository

import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.ChatTagOpen
import kotlinx.coroutines.flow.Flow

interface ChatTagRepository {
    fun observeChatTags(channelId: String): Flow<List<ChatTag>>
    fun observeChatTagsByNames(channelId: String, names: List<String>): Flow<List<ChatTag>>
    suspend fun addTagsToChat(
        channelId: String,
        chatId: String,
        tags: List<String>
    )
    suspend fun createChatTag(channelId: String, name: String, colorVariant: String, description: String)
    suspend fun getChatTagCount(channelId: String): Int
    suspend fun searchChatTags(channelId: String, query: String): List<ChatTag>
    suspend fun getChatTags(channelId: String, limit: Int): List<ChatTag>
    suspend fun getChatTagOpenKeys(channelId: String): List<ChatTagOpen>
    /**
     * Accepts the same ChatTagOpen type that getChatTagOpenKeys returns, so a list that was read
     * can be changed and passed back.
     */
    suspend fun updateChatTagOpenKeys(channelId: String, openKeys: List<ChatTagOpen>)
}
