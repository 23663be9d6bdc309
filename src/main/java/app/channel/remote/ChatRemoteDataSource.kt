/*
 * Declares the chat-level remote operations that ChatRemoteDataSourceImpl provides: archiving,
 * inviting and removing managers, reading status, thread invitations and fetching a single chat.
 * Chat calls are addressed by channel id, ChatType and chat id, while thread invitations use a
 * group id and a message id instead.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.ChatReadResponse
import com.dordavel.channel.desk.android.model.response.InviteThreadResponse
import com.dordavel.channel.desk.android.model.response.StreamChatEntityResponse
import io.channel.desk.android.domain.enumerate.ChatType

interface ChatRemoteDataSource {
    suspend fun archiveChat(channelId: String, chatType: ChatType, chatId: String): Unit

    suspend fun removeManager(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        managerIds: List<String>
    ): Unit

    /**
     * managerIds may be any length, because the implementation splits it across several requests.
     */
    suspend fun inviteToChat(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        managerIds: List<String>
    ): Unit

    suspend fun getChatReadStatus(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): ChatReadResponse

    suspend fun inviteToThread(
        channelId: String,
        groupId: String,
        messageId: String,
        managerIds: List<String>
    ): InviteThreadResponse

    suspend fun getChat(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): StreamChatEntityResponse
}
