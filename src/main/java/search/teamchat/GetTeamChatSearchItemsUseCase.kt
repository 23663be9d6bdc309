/*
 * Searches team chats and turns the response into search items. invoke wraps the repository search
 * in rxSingle and chains combineChats through h; combineChats loads the managers of all direct chats,
 * then buildChatItems joins sessions and managers into items.
 */
package search.teamchat

import app.extensions.orDefault
import app.manager5.ManagerNameFormatter
import app.search.item.SearchAgentItem
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository
import repository.TeamChatRepository

class GetTeamChatSearchItemsUseCase(
    private val teamChatRepository: TeamChatRepository,
    private val managerRepository: ManagerRepository,
) {
    operator fun invoke(channelId: String?, query: String): Single<List<SearchAgentItem>> {
        return rxSingle { teamChatRepository.searchZalsaNia(channelId.orEmpty(), query) }
            .flatMap { response -> combineChats(response) }
    }

    private fun combineChats(response: ZalsaNiaResponse): SingleSource<List<SearchAgentItem>> {
        // Keyed by chatId, so when two sessions share an id the later one wins; null sessions
        // leave every lastSession null.
        val sessionMap = response.sessions?.associateBy { it.chatId }
        // Ids are not deduplicated, and a null directChats gives an empty list, so the manager
        // lookup still runs.
        val managerIds = response.directChats
            ?.map { it.managerIds }
            ?.flatten()
            ?.toList()
            .orDefault(emptyList())
        return rxSingle { managerRepository.getManagersByIds(managerIds) }.map { managers ->
            buildChatItems(
                response,
                sessionMap,
                managers
            )
        }
    }

    private fun buildChatItems(
        response: ZalsaNiaResponse,
        sessionMap: Map<String, ChatSession>?,
        managers: List<Manager>
    ): List<SearchAgentItem> {
        val managerMap = managers.associateBy { it.id }
        // Ids with no loaded manager are dropped from the title; for example ids [a, b] with only
        // a found give a title built from a alone.
        val directChatItems =
            response.directChats
                ?.map { directChat ->
                    SearchAgentItem(
                        chat = directChat,
                        lastSession = sessionMap?.get(directChat.chatId),
                        title = ManagerNameFormatter.joinManagerNames(directChat.managerIds.mapNotNull { id ->
                            managerMap[id]
                        })
                    )
                }

        val groupChatItems =
            response.groups?.map { group ->
                SearchAgentItem(
                    chat = group,
                    lastSession = sessionMap?.get(group.chatId),
                    title = group.title
                )
            }

        // Group items come first, then direct-chat items; a null list on either side adds nothing.
        return (groupChatItems.orEmpty() + directChatItems.orEmpty())
    }
}
