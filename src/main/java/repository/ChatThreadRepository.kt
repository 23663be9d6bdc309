/*
 * Declares thread operations on chats: inviting managers to a group message's thread, leaving,
 * adding or removing managers, fetching the stream chat entity, and subscribing. All are suspend
 * calls.
 */
package repository

import com.dordavel.channel.desk.android.model.response.InviteThreadResponse
import com.dordavel.channel.desk.android.model.response.StreamChatEntityResponse
import io.channel.desk.android.domain.enumerate.ChatType

interface ChatThreadRepository {
    /**
     * Unlike the other members, this one picks its thread by group id and message id rather than
     * by chat type and chat id, and it returns the invite response.
     */
    suspend fun inviteThreadManagers(
        channelId: String,
        groupId: String,
        messageId: String,
        managerIds: List<String>,
    ): InviteThreadResponse

    /**
     * Leave a thread
     */
    suspend fun leaveThread(
        channelId: String,
        chatType: ChatType,
        chatId: String
    )

    /**
     * Add managers to thread
     */
    suspend fun addThreadManagers(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        managerIds: List<String>,
    )

    /**
     * Remove managers from thread
     */
    suspend fun removeThreadManagers(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        managerIds: List<String>,
    )

    /**
     * The only chat-keyed member that returns data.
     */
    suspend fun getStreamChatEntity(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): StreamChatEntityResponse

    /**
     * Returns nothing, so the caller learns only that the call finished or threw.
     */
    suspend fun subscribeThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
    )
}
