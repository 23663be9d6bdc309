/*
 * Decides whether a manager may perform a permission action on a chat. It loads the manager by id
 * and the channel's roles, then checks whether the manager's role grants the action with All
 * scope. Only when it does not, it loads the group or user chat by id and checks whether the
 * manager is a member. Chat types other than Group and UserChat always yield false.
 */
package chat.access

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Permission

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

import repository.GroupRepository
import repository.ManagerRepository
import repository.RoleRepository
import repository.UserChatRepository


class ChatReadPermissionUseCase(
    private val managerRepository: ManagerRepository,
    private val roleRepository: RoleRepository,
    private val groupRepository: GroupRepository,
    private val userChatRepository: UserChatRepository,
) {
    // Readable when the manager's role grants the action with All scope; otherwise the manager must be a member of the chat.
    fun invoke(
        channelId: String,
        managerId: String,
        action: Permission.Action,
        chatId: String,
        chatType: ChatType,
    ): Single<Boolean> {
        return Single.zip(
            rxSingle {
                managerRepository.getManagersByIds(
                    listOf(managerId)
                )
            },
            rxSingle {
                roleRepository.listRoles(
                    channelId,
                )
            },
            { managers, roles ->
                val manager = managers.first()
                // This throws NoSuchElementException when no role in the channel has the manager's
                // roleId, and first() above throws when no manager is returned.
                val manageChatRole = roles.first { it.id == manager.roleId }
                // A role with no entry for the action gives null, so the next comparison yields
                // false rather than failing.
                val permission = manageChatRole.permissions.firstOrNull { it.action == action }
                // Only All counts, so any other Scope value falls through to the membership check.
                permission?.scope == Permission.Scope.All
            },
        ).flatMap { hasAllScope ->
            if (hasAllScope) {
                // When the role already grants All scope, no chat is fetched.
                Single.just(true)
            } else {
                when (chatType) {
                    ChatType.Group -> {
                        // The chatId is passed as the group's chatId, and membership is read from the
                        // result's chat field.
                        rxSingle { groupRepository.getGroup(channelId = channelId, chatId = chatId) }
                            .map { res ->
                                res.chat.isMember(managerId)
                            }
                    }

                    ChatType.UserChat -> {
                        // Here membership is checked on the returned user chat itself.
                        rxSingle { userChatRepository.getUserChatResponse(channelId = channelId, chatId = chatId).userChat }
                            .map { userChat ->
                                userChat.isMember(managerId)
                            }
                    }

                    else -> Single.just(false)
                }
            }
        }
    }
}
