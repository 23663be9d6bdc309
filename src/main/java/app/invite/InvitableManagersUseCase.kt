/*
 * Builds the list of managers that can be invited into a chat by fetching every manager page, the
 * managers' online records and the chat's current member ids concurrently. The managers are
 * filtered to drop the signed-in account and removed entries, then sorted by name. For direct
 * chats the list is narrowed to existing members. Each remaining manager is joined with its online
 * and operator-status lookups, keyed by manager id, and flagged by whether it is already in the
 * chat.
 */
package app.invite

import app.compare.ComparisonUtils
import app.util2.ChainedComparator

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.response.ManagersResponse

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.OperatorStatus

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import repository.AppPreferences
import repository.DirectChatRepository
import repository.GroupRepository
import repository.ManagerRepository
import repository.OnlineRepository
import repository.UserChatRepository

class InvitableManagersUseCase(
    private val managerRepository: ManagerRepository,
    private val userChatRepository: UserChatRepository,
    private val groupRepository: GroupRepository,
    private val directChatRepository: DirectChatRepository,
    private val preferenceRepository: AppPreferences,
    private val onlineRepository: OnlineRepository
) {

    suspend fun getInvitableManagers(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): List<InvitableManager> {
        // The three fetches run concurrently inside this scope; if any of them throws, the scope
        // cancels the others and the exception propagates out of this function.
        return coroutineScope {
            // 1. Fetch All Managers, Onlines, and ManagerIds in Chat
            val managersResponseDeferred = async { fetchAllManagersPaged(channelId) }
            val onlinesDeferred = async { onlineRepository.getOnlines(channelId, "manager") }
            val managerIdsInChatDeferred = async {
                fetchManagerIdsInChat(chatType, channelId, chatId)
            }

            val managersResponse = managersResponseDeferred.await()
            val onlines = onlinesDeferred.await()
            val managerIdsInChat = managerIdsInChatDeferred.await()

            // Map Onlines for fast lookup
            val onlinesMap = onlines.associateBy { it.personId }
            // associateBy keeps the last entry per key, so if pages return the same managerId
            // twice, the later status wins.
            val operatorStatusesMap = managersResponse.operatorStatuses.associateBy { it.managerId }

            // 2. Filter (skip the current account and removed managers) and Sort Managers
            val filteredAndSortedManagers = managersResponse.managers
                .filter { it.accountId != preferenceRepository.getAccountId() }
                .filter { it.removed == false }
                .sortedWith { m1, m2 -> m1.compareTo(m2) }

            // 3. If DirectChat, keep only managers already in the chat
            val availableManagers = if (chatType.isDirectChat) {
                // Every manager kept here is in managerIdsInChat, so each result below gets
                // isNotInChat = false, and an empty member set gives an empty result.
                filteredAndSortedManagers.filter { managerIdsInChat.contains(it.id) }
            } else {
                filteredAndSortedManagers
            }

            // 4. Combine data
            availableManagers.mapNotNull { manager ->
                val online = onlinesMap[manager.id]
                // A manager with no operator status is dropped rather than emitted, since
                // InvitableManager requires a non-null status.
                val operatorStatus = operatorStatusesMap[manager.id] ?: return@mapNotNull null
                InvitableManager(
                    manager = manager,
                    online = online,
                    operatorStatus = operatorStatus,
                    isNotInChat = !managerIdsInChat.contains(manager.id)
                )
            }
        }
    }

    /**
     * Requests pages of 500 until a response has no next cursor, concatenating managers and
     * statuses in page order; pages of 500, 500 and 120 give 1120 managers. next is null because
     * the merged result is complete.
     */
    private suspend fun fetchAllManagersPaged(channelId: String): ManagersResponse {
        val managers = mutableListOf<Manager>()
        val operatorStatuses = mutableListOf<OperatorStatus>()
        var response = managerRepository.getManagers(channelId, 500)
        managers.addAll(response.managers)
        operatorStatuses.addAll(response.operatorStatuses)

        while (response.next != null) {
            response = managerRepository.getManagers(channelId, 500, response.next)
            managers.addAll(response.managers)
            operatorStatuses.addAll(response.operatorStatuses)
        }

        return ManagersResponse(
            managers = managers.toList(),
            operatorStatuses = operatorStatuses.toList(),
            next = null
        )
    }

    /**
     * Loads the chat through the repository matching its type; the when is exhaustive over
     * ChatType, so a new type needs a branch here.
     */
    private suspend fun fetchManagerIdsInChat(
        chatType: ChatType,
        channelId: String,
        chatId: String
    ): Set<String> {
        val chat: Chat = when (chatType) {
            ChatType.UserChat -> userChatRepository.fetchUserChatResponse(channelId, chatId).userChat
            ChatType.Group -> groupRepository.getGroup(channelId, chatId).group
            ChatType.DirectChat -> directChatRepository.fetchDirectChat(channelId, chatId).directChat
        }
        // A null managerIds list yields an empty set, so every manager is then marked as not in
        // the chat.
        return chat.managerIds?.toSet() ?: emptySet()
    }
}

// Orders managers, falling back to comparing their names
private fun Manager.compareTo(other: Manager): Int =
    ChainedComparator
        .of(this, other)
        .addComparator(::compareManagersByName).compare()

/**
 * This is the only comparator in the chain used by compareTo, so managers sort purely by
 * ComparisonUtils.compareStrings over their names.
 */
private fun compareManagersByName(m1: Manager, m2: Manager): Int =
    ComparisonUtils.compareStrings(m1.getName(), m2.getName())
