/*
 * Keeps the team chat list of one manager in a channel: the channel's team chat sections, the
 * chats filed under them and the channel's team chats are fetched once (the repositories store
 * them, each chat's session naming its section), then the stored groups and direct chats of the
 * manager, their chat sessions, the channel's managers and their online states are followed, and
 * every change emits the whole list again as team chat models, direct chats first and groups
 * after. Rows are built by the team chat search's builder: a one-on-one chat shows the other
 * manager, the manager's own chat shows the manager, and a chat of several managers is named after
 * the others.
 */
package app.team

import app.chat.item.GroupChatItem
import app.chat2.SearchZalsaNiaUseCase
import app.teamchat.model.TeamChatModel
import com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.toTeamChatItems
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import repository.AppPreferences
import repository.ChatSessionRepository
import repository.DirectChatRepository
import repository.GroupRepository
import repository.ManagerRepository
import repository.OnlineRepository
import repository.TeamChatRepository
import repository.TeamChatSectionRepository

class GetZalsaNiaFlowUseCase(
    private val teamChatRepository: TeamChatRepository,
    private val groupRepository: GroupRepository,
    private val directChatRepository: DirectChatRepository,
    private val chatSessionRepository: ChatSessionRepository,
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
    private val preferenceRepository: AppPreferences,
    private val teamChatSectionRepository: TeamChatSectionRepository,
) {
    // The team chat search's row builder, so both lists name and pick their managers alike.
    private val searchZalsaNiaUseCase =
        SearchZalsaNiaUseCase(teamChatRepository, managerRepository, onlineRepository, preferenceRepository)

    operator fun invoke(channelId: String, managerId: String): Flow<List<TeamChatModel>> = flow {
        val sectionIds = teamChatSectionRepository.getSectionList(channelId).map { it.id }
        teamChatRepository.getSectionizedZalsaNia(channelId, sectionIds)
        teamChatRepository.getZalsaNia(channelId)
        val myAccountId = preferenceRepository.getAccountId() ?: error("accountID not exist in shared preference")

        emitAll(
            combine(
                groupRepository.observeGroupsByManager(channelId, managerId),
                directChatRepository.getDirectChatsFlow(channelId, managerId),
                chatSessionRepository.observeChatSessions(channelId, PersonType.Manager, managerId),
                managerRepository.observeManagers(channelId, false),
                onlineRepository.getOnlinesFlow(channelId, "manager"),
            ) { groups, directChats, sessions, managers, onlines ->
                val managerMap = managers.associateBy { it.id }
                val onlineIds = onlines.mapNotNull { it.personId }.toSet()
                val sessionMap = sessions.associateBy { it.chatId }

                val directItems = directChats.mapNotNull { chat ->
                    searchZalsaNiaUseCase.buildDirectChatItem(chat, sessionMap[chat.chatId], managerMap, onlineIds, myAccountId)
                }
                val groupItems = groups.filterNotNull().map { group ->
                    GroupChatItem(
                        groupChat = group,
                        managers = managers.filter { it.id in group.managerIds },
                        chatSession = sessionMap[group.chatId]
                    )
                }

                (directItems + groupItems).toTeamChatItems()
            }
        )
    }
}
