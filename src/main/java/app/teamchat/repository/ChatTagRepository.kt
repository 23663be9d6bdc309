/*
 * Declares per-channel chat tag storage plus a separate list of ChatTagOpen open keys, which are
 * read and written on their own, apart from the tags themselves.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.ChatTagOpen
import kotlinx.coroutines.flow.Flow

interface ChatTagRepository {
    suspend fun saveChatTagOpenKeys(channelId: String, openKeys: List<ChatTagOpen>)

    suspend fun saveChatTags(channelId: String, chatTags: List<ChatTag>)

    suspend fun fetchChatTagOpenKeys(channelId: String): List<ChatTagOpen>

    suspend fun deleteChatTag(chatTag: ChatTag)

    suspend fun saveChatTag(chatTag: ChatTag)

    fun observeChatTags(channelId: String): Flow<List<ChatTag>>

    /**
     * This narrows the same per-channel tags to the given names, while deleteChatTag and
     * updateChatTag take whole tag objects rather than ids.
     */
    fun observeChatTagsByNames(channelId: String, names: List<String>): Flow<List<ChatTag>>
}
