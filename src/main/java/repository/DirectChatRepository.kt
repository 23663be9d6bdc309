/*
 * Declares access to direct chats: two methods stream either one chat, which may be null, or a
 * manager's chats, and two suspend calls fetch or create a chat and return the raw response.
 */
package repository

import com.dordavel.channel.desk.android.model.response.DirectChatResponse
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.Flow

interface DirectChatRepository {

    fun getDirectChatFlow(
        channelId: String,
        chatId: String
    ): Flow<DirectChat?>

    fun getDirectChatsFlow(
        channelId: String,
        managerId: String
    ): Flow<List<DirectChat>>

    suspend fun fetchDirectChat(
        channelId: String,
        chatId: String
    ): DirectChatResponse

    suspend fun createDirectChat(
        channelId: String,
        managerIds: List<String>,
        sectionId: String?
    ): DirectChatResponse
}
