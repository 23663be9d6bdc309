/*
 * Declares the suspending chat-tag operations for a channel: counting tags, searching and listing
 * them, creating a tag, and setting the tags on one user chat.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.ChatTagsCount
import com.dordavel.channel.desk.android.model.response.ChatTagResponse
import com.dordavel.channel.desk.android.model.response.ChatTagsResponse
import com.dordavel.channel.desk.android.model.response.UserChatResponse

interface ChatTagDataSource {
    suspend fun getChatTagsCount(channelId: String): ChatTagsCount

    suspend fun searchChatTags(channelId: String, query: String): ChatTagsResponse

    suspend fun createChatTag(
        channelId: String, name: String, colorVariant: String, description: String
    ): ChatTagResponse

    suspend fun updateUserChatTags(
        channelId: String, chatId: String, tags: List<String>
    ): UserChatResponse

    /**
     * limit caps how many tags a single call returns.
     */
    suspend fun getChatTags(channelId: String, limit: Int): ChatTagsResponse
}
