/*
 * Implements ChatRemoteDataSource over DeskApi and converts ChatType to its URL form for most
 * calls. Manager lists for invitation and removal are split into batches of DEFAULT_SIZE and sent
 * one request per batch, in order. getChat is the only call that picks a different endpoint for
 * each chat type instead of using the URL form.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.ChatReadResponse
import com.dordavel.channel.desk.android.model.response.InviteThreadResponse
import com.dordavel.channel.desk.android.model.response.StreamChatEntityResponse
import app.network5.DeskApi
import io.channel.desk.android.domain.enumerate.ChatType

class ChatRemoteDataSourceImpl(
    private val channelApi: DeskApi
) : ChatRemoteDataSource {

    companion object {
        // Manager ids are sent in batches of this size
        private const val DEFAULT_SIZE = 500
    }

    override suspend fun inviteToThread(
        channelId: String, groupId: String, messageId: String, managerIds: List<String>
    ): InviteThreadResponse {
        return channelApi.inviteToThread(
            channelId = channelId, groupId = groupId, messageId = messageId, userIds = managerIds
        )
    }

    override suspend fun getChatReadStatus(
        channelId: String, chatType: ChatType, chatId: String
    ): ChatReadResponse {
        return channelApi.markMessagesRead(
            channelId = channelId, chatType = chatType.toUrl(), id = chatId
        )
    }

    override suspend fun inviteToChat(
        channelId: String, chatType: ChatType, chatId: String, managerIds: List<String>
    ) {
        // chunked splits 1,200 ids into batches of 500, 500 and 200, which are sent one after
        // another. An empty list gives no batches and so no request. If one batch throws, the
        // earlier batches have already been sent and the later ones are not.
        val chunkedManagerId = managerIds.chunked(DEFAULT_SIZE)
        chunkedManagerId.forEach { id ->
            channelApi.inviteToChat(
                channelId = channelId, chatType = chatType.toUrl(), id = chatId, userIds = id
            )
        }
    }

    override suspend fun removeManager(
        channelId: String, chatType: ChatType, chatId: String, managerIds: List<String>
    ) {
        // Uses the same batching as inviteToChat, so removing 1,200 ids also takes three
        // sequential calls.
        val chunkedManagerId = managerIds.chunked(DEFAULT_SIZE)
        chunkedManagerId.forEach { id ->
            channelApi.removeManagerFromChat(
                channelId = channelId, chatType = chatType.toUrl(), id = chatId, userIds = id
            )
        }
    }

    override suspend fun getChat(
        channelId: String, chatType: ChatType, chatId: String
    ): StreamChatEntityResponse {
        // The when is used as an expression and has no else branch, so it must cover every
        // ChatType. Adding a ChatType value will not compile until a branch is added here.
        return when (chatType) {
            ChatType.UserChat -> channelApi.getUserChat(
                channelId = channelId, chatId = chatId
            )

            ChatType.DirectChat -> channelApi.getDirectChat(
                channelId = channelId, chatId = chatId
            )

            ChatType.Group -> channelApi.getGroup(
                channelId = channelId, groupId = chatId
            )
        }
    }

    override suspend fun archiveChat(
        channelId: String, chatType: ChatType, chatId: String
    ) {
        channelApi.leaveChat(
            channelId = channelId, chatType = chatType.toUrl(), id = chatId
        )
    }
}
