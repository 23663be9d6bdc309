/*
 * Runs a team-chat search and emits the result once as a list of chat items, with direct chats
 * first and groups after. Manager ids from both chat kinds are gathered, so managers and online
 * states are each fetched in one call and then looked up by id. A direct chat is dropped when its
 * display manager can't be resolved, but a group is always kept.
 */
package app.chat2

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Manager
import app.chat.item.ChatItem
import app.chat.item.GroupChatItem
import app.chat.item.ManagersDirectChatItem
import app.chat.item.OneOnOneDirectChatItem
import app.manager5.ManagerNameFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.AppPreferences
import repository.ManagerRepository
import repository.OnlineRepository
import repository.TeamChatRepository

class SearchZalsaNiaUseCase(
    private val teamChatRepository: TeamChatRepository,
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
    private val preferenceRepository: AppPreferences
) {
    /**
     * This is a cold flow, so every collection repeats the search and both lookups. Repository
     * exceptions go to the collector.
     */
    fun searchZalsaNia(channelId: String, query: String): Flow<List<ChatItem>> = flow {
        // 1. 팀 채팅 검색
        val response = teamChatRepository.searchZalsaNia(channelId, query)
        
        val directChats = response.directChats ?: emptyList()
        val groups = response.groups ?: emptyList()
        // The two lists are combined only to gather manager ids. Items are built from each list
        // separately below.
        val allChats = directChats + groups

        // 2. 모든 Manager ID 수집
        val managerIds = allChats
            .flatMap { it.managerIds ?: emptyList() }
            .distinct()

        // 3. 매니저 정보 조회
        val managers = managerRepository.getManagersByIds(managerIds)
        // If the same id appears twice, the last manager returned wins.
        val managerMap = managers.associateBy { it.id }

        // 4. 온라인 상태 조회
        val onlines = onlineRepository.getOnlines(channelId, "manager", managerIds)
        // This is used only for the one-on-one isOnline flag. Self chats are always online, and
        // groups ignore it.
        val onlineIds = onlines.mapNotNull { it.personId }.toSet()

        // 5. 세션 정보 매핑
        val sessions = response.sessions ?: emptyList()
        // The last session per chat id wins. A chat without a session maps to null.
        val sessionMap = sessions.associateBy { it.chatId }

        // 6. Chat을 ChatItem으로 변환
        val directItems = directChats.mapNotNull { chat ->
            val session = sessionMap[chat.chatId]
            // 내 정보 조회
            val myAccountId = preferenceRepository.getAccountId() ?: error("accountID not exist in shared preference")
            // A null result removes the chat from the list.
            buildDirectChatItem(chat, session, managerMap, onlineIds, myAccountId)
        }

        // Every group yields an item, even when none of its managers were fetched.
        val groupItems = groups.map { group ->
            GroupChatItem(
                groupChat = group,
                managers = filterManagersByIds(managers, group.managerIds),
                chatSession = sessionMap[group.chatId]
            )
        }

        emit(directItems + groupItems)
    }

    /**
     * The one-on-one check comes first, so a chat that is also isMine is shown as one-on-one.
     */
    internal fun buildDirectChatItem(
        chat: DirectChat,
        session: ChatSession?,
        managerMap: Map<String, Manager>,
        onlineIds: Set<String>,
        myAccountId: String
    ): ChatItem? {
        return when {
            // 1:1 채팅: 내가 아닌 상대 매니저로 표시
            chat.isOneByOneChat() -> {
                // This picks the first id whose manager is missing or belongs to another account.
                // For example, with ids [me, b], it picks b. It throws NoSuchElementException when
                // every id is fetched and belongs to me.
                val managerId = chat.managerIds.first { managerMap[it]?.accountId != myAccountId }
                val manager = managerMap[managerId]
                // An unfetched pick drops the chat.
                if (manager == null) return null
                OneOnOneDirectChatItem(
                    directChat = chat,
                    manager = manager,
                    isOnline = onlineIds.contains(managerId),
                    managerStatusEmoji = manager.statusEmoji,
                    chatSession = session
                )
            }
            // 나와의 채팅
            chat.isMine() -> {
                // This uses the first manager id and throws if the list is empty.
                val manager = managerMap[chat.managerIds[0]]
                if (manager == null) return null
                OneOnOneDirectChatItem(
                    directChat = chat,
                    manager = manager,
                    isOnline = true, // 나 자신은 항상 온라인
                    managerStatusEmoji = manager.statusEmoji,
                    chatSession = session
                )
            }
            // 나를 포함한 다인원 채팅
            else -> {
                // This keeps the fetched managers in this chat, including me, in repository order.
                // Ids that weren't fetched are silently missing.
                val directItem = managerMap
                    .filterKeys { it in chat.managerIds }
                    .values
                    .toList()
                // "<unknown>" is used when the formatter returns null.
                ManagersDirectChatItem(
                    directChat = chat,
                    managers = directItem,
                    chatSession = session,
                    chatName = ManagerNameFormatter.joinNamesOfOthers(myAccountId, directItem) ?: "<unknown>"
                )
            }
        }
    }

    private fun filterManagersByIds(managers: List<Manager>, managerIds: List<String>): List<Manager> {
        // The result follows the order of the managers list, not the group's id order.
        return managers.filter { it.id in managerIds }
    }
}
