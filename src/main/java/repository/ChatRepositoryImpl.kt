/*
 * Implements thread operations against a ChatRemoteDataSource, almost all of them as direct
 * pass-through calls. The exception is leaveThread, which fetches a chat's read status remotely
 * and writes its account badge, manager badge and chat session into three local stores. Remote
 * errors propagate to the caller untouched.
 */
package repository

import com.dordavel.channel.desk.android.model.response.InviteThreadResponse
import com.dordavel.channel.desk.android.model.response.StreamChatEntityResponse

import io.channel.desk.android.domain.enumerate.ChatType

import app.channel.remote.ChatRemoteDataSource

import app.teamchat.repository.AccountBadgeRepository
import app.teamchat.repository.ChatSessionRepository
import app.teamchat.repository.ManagerBadgeRepository as LocalManagerBadgeDataSource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ChatRepositoryImpl(
    private val remoteChatDataSource: ChatRemoteDataSource,
    private val localAccountBadgeDataSource: AccountBadgeRepository,
    private val localManagerBadgeDataSource: LocalManagerBadgeDataSource,
    private val localChatSessionDataSource: ChatSessionRepository,
) : ChatThreadRepository {

    override suspend fun inviteThreadManagers(
        channelId: String,
        groupId: String,
        messageId: String,
        managerIds: List<String>
    ): InviteThreadResponse {
        return remoteChatDataSource.inviteToThread(
            channelId,
            groupId,
            messageId,
            managerIds
        )
    }


    /**
     * Returns only after every save has finished, because coroutineScope waits for the children it
     * launches. If any save throws, the scope cancels the other saves and rethrows the error.
     */
    override suspend fun leaveThread(
        channelId: String,
        intent: ChatType,
        chatId: String
    ): Unit = coroutineScope {
        /**
         *
         * 1. fetch from remote server
         * 2. save to local
         *
         */
        val chatReadStatus = remoteChatDataSource.getChatReadStatus(
            channelId,
            intent,
            chatId
        )

        // Each part of the status is optional. A null part is skipped, and the parts that are
        // present are saved concurrently rather than one after another.
        chatReadStatus.accountBadge?.let {
            launch {
                localAccountBadgeDataSource.saveAccountBadge(it)
            }
        }
        chatReadStatus.managerBadge?.let {
            launch {
                localManagerBadgeDataSource.saveManagerBadge(it)
            }
        }

        chatReadStatus.session?.let {
            launch {
                localChatSessionDataSource.saveChatSession(it)
            }
        }
    }

    /**
     * The return type is inferred from inviteToChat, so this method returns whatever that source
     * method returns.
     */
    override suspend fun addThreadManagers(
        channelId: String,
        chatType: ChatType, chatId: String, managerIds: List<String>
    ) = remoteChatDataSource.inviteToChat(channelId, chatType, chatId, managerIds)

    override suspend fun removeThreadManagers(
        channelId: String,
        chatType: ChatType, chatId: String, managerIds: List<String>
    ) = remoteChatDataSource.removeManager(channelId, chatType, chatId, managerIds)


    /**
     * Delegates to archiveChat on the remote source and returns its result as it is.
     */
    override suspend fun subscribeThread(channelId: String, chatType: ChatType, chatId: String) =
        remoteChatDataSource.archiveChat(channelId, chatType, chatId)

    override suspend fun getStreamChatEntity(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): StreamChatEntityResponse =
        remoteChatDataSource.getChat(channelId, chatType, chatId)
}
