/*
 * Builds a live stream of one user chat's detail view for one manager. The chat is fetched once,
 * and each part of the result is merged with matching socket events. The parts are then combined
 * with the manager record. Every part starts from the fetched snapshot, so the stream emits once
 * the manager is known and again on each relevant update. A role-permission check on each chat
 * value can end the stream with an error.
 */
package usecase.userchatdetail

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.error.CynoNixError
import com.dordavel.channel.desk.android.model.event.ChatBookmarkBus
import com.dordavel.channel.desk.android.model.event.ChatBus
import com.dordavel.channel.desk.android.model.event.ChatSessionBus
import com.dordavel.channel.desk.android.model.response.UserChatResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import userchat.UserChatDetailInfo
import repository.ChatStateRepository
import repository.ManagerRepository
import repository.RoleRepository
import repository.UserChatRepository

class GetUserChatDetailInfoFlowUseCase(
    private val userChatRepository: UserChatRepository,
    private val managerRepository: ManagerRepository,
    private val roleRepository: RoleRepository,
    private val socketRepository: ChatStateRepository,
) {
    operator fun invoke(
        channelId: String,
        managerId: String,
        userChatId: String,
    ): Flow<UserChatDetailInfo> = flow {
        // The fetch runs once per collection, inside the flow builder, so nothing is requested
        // until a collector subscribes.
        val response = userChatRepository.fetchUserChatResponse(
            channelId = channelId,
            chatId = userChatId,
        )

        // combine waits until all four sources have emitted, then re-emits with the latest value
        // of each whenever any one changes. Because of filterNotNull, nothing is emitted while the
        // manager is still unknown.
        combine(
            asUserChatFlow(response, channelId, managerId, userChatId),
            asChatSessionFlow(response, channelId, userChatId),
            asBookmarkedFlow(response, channelId, managerId, userChatId),
            managerRepository.observeManager(managerId).filterNotNull(),
        ) { userChat,
            session,
            bookmarked,
            manager ->
            emit(
                UserChatDetailInfo(
                    userChat = userChat,
                    manager = manager,
                    session = session,
                    bookmarked = bookmarked,
                )
            )
        }.collect()
    }

    /**
     * Starts from whether the fetched response carried a bookmark. Only events for this chat whose
     * bookmark is owned by this manager are kept. A Delete event maps to false, and any other
     * action maps to true.
     */
    private fun asBookmarkedFlow(
        response: UserChatResponse,
        channelId: String,
        managerId: String,
        userChatId: String,
    ) = merge(
        flowOf(response.bookmark != null),
        socketRepository.observeEvents()
            .filterIsInstance<ChatBookmarkBus>()
            .filter { bus ->
                bus.bookmark.`is`(
                    channelId = channelId,
                    chatType = ChatType.UserChat,
                    chatId = userChatId
                ) && bus.bookmark.isOwnedBy(
                    personType = "manager",
                    personId = managerId
                )
            }
            .map { bus -> bus.messageAction != MessageAction.Delete }
    )

    /**
     * Starts from the fetched session. Only events for manager-type sessions of this chat are
     * kept. Delete events are dropped, so a deleted session leaves the last emitted session in
     * place.
     */
    private fun asChatSessionFlow(
        response: UserChatResponse,
        channelId: String,
        userChatId: String,
    ) = merge(
        flowOf(response.session),
        socketRepository.observeEvents()
            .filterIsInstance<ChatSessionBus>()
            .filter { bus ->
                bus.chatSession.personType == "manager"
                        && bus.chatSession.`is`(
                    channelId = channelId,
                    chatType = ChatType.UserChat,
                    chatId = userChatId,
                )
            }.filter { bus ->
                bus.messageAction != MessageAction.Delete
            }
            .map { bus -> bus.chatSession }
    )

    /**
     * Recomputes the manager's UserChatRead scope whenever the manager or the channel roles
     * change. first throws when no role id equals the manager's roleId, including when the manager
     * is null, and that exception fails the whole stream.
     */
    private fun asUserChatFlow(
        response: UserChatResponse,
        channelId: String,
        managerId: String,
        userChatId: String,
    ): Flow<UserChat> {
        // Read scope of the manager's role for user chats
        val permissionScopeFlow = combine(
            managerRepository.observeManager(managerId = managerId),
            roleRepository.observeRoles(channelId = channelId),
        ) { manager, roles ->
            roles.first { role -> role.id == manager?.roleId }
                .permissions.find { permission ->
                    permission.action == Permission.Action.UserChatRead
                }?.scope
        }

        // Each chat value is checked against the latest scope. With scope All the chat always
        // passes. With any other scope, or none, a manager who is not a member gets
        // CynoNixError. The error terminates the combined stream rather than skipping the
        // value.
        return combine(
            permissionScopeFlow,
            merge(
                flowOf(response.userChat),
                socketRepository.observeEvents()
                    .filterIsInstance<ChatBus>()
                    .map { bus -> bus.chat }
                    .filter { chat ->
                        chat.`is`(
                            channelId = channelId,
                            chatType = ChatType.UserChat,
                            chatId = userChatId,
                        )
                    }
                    .filterIsInstance<UserChat>()
            ),
        ) { viewAllPermissionScope, userChat ->
            if (
                viewAllPermissionScope != Permission.Scope.All &&
                !userChat.isMember(managerId)
            ) throw CynoNixError(
                Permission.Action.UserChatRead
            )
            userChat
        }
    }
}
