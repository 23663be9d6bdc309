/*
 * Fetches direct chats from the remote source and writes each response through to local storage,
 * while the observing methods read only from local storage. A screen collecting a Flow therefore
 * updates once getDirectChat or createDirectChat has stored the new data.
 */
package repository

import com.dordavel.channel.desk.android.model.response.DirectChatResponse
import app.channel.remote.DirectChatDataSource
import app.teamchat.repository.ChatSessionRepository
import app.teamchat.repository.DirectChatRepository as LocalDirectChatRepository
import app.teamchat.repository.ManagerRepository
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DirectChatRepositoryImpl(
    private val remoteDirectChatDataSource: DirectChatDataSource,
    private val localDirectChatDataSource: LocalDirectChatRepository,
    private val localManagerDataSource: ManagerRepository,
    private val localChatSessionDataSource: ChatSessionRepository,
) : DirectChatRepository {
    // Stores managers, the direct chat and its session locally in parallel.
    private suspend fun insertDirectChatResponseToLocal(response: DirectChatResponse) {
        // The coroutineScope does not return until all three saves finish, so the public calls
        // return only after the local write. If one save fails, the others are cancelled and the
        // error reaches the caller.
        coroutineScope {
            // A null manager list is saved as an empty list, so saveManagers still runs.
            launch { localManagerDataSource.saveManagers(response.managers ?: emptyList()) }
            launch { localDirectChatDataSource.saveDirectChat(response.directChat) }
            // When the response has no session, no session is saved.
            launch { response.session?.let { localChatSessionDataSource.saveChatSession(it) } }
        }
    }

    override fun getDirectChatFlow(
        channelId: String,
        chatId: String,
    ): Flow<DirectChat?> = localDirectChatDataSource.observeDirectChat(channelId, chatId)

    override fun getDirectChatsFlow(
        channelId: String,
        managerId: String,
    ): Flow<List<DirectChat>> = localDirectChatDataSource.observeDirectChats(channelId, managerId)

    override suspend fun fetchDirectChat(
        channelId: String,
        chatId: String,
    ): DirectChatResponse =
        remoteDirectChatDataSource.getDirectChat(channelId, chatId).also {
            insertDirectChatResponseToLocal(it)
        }

    override suspend fun createDirectChat(
        channelId: String,
        managerIds: List<String>,
        sectionId: String?,
    ): DirectChatResponse =
        remoteDirectChatDataSource.getDirectChatByManagers(channelId, managerIds, sectionId).also {
            insertDirectChatResponseToLocal(it)
        }
}
