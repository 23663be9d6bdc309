/*
 * Builds a flow of recent-chat list rows for one channel, as seen by one manager. The recent chats
 * are first read once to gather every participating manager id. Those managers and the channel's
 * online managers are then fetched, and only after that are recent-chat updates observed.
 * RecentChatCollector turns each update into chat items and drops user chats. It groups the items
 * by date and flattens them into rows with a date header before each group. Manager and online
 * lookups are taken once up front, so every later emission reuses that same snapshot. All upstream
 * work runs on Dispatchers.IO.
 */
package app.recent

import app.manager2.resolveStatus
import app.util2.DateFormatType
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.component.mondrian.status.Status
import listitem.RecentChatListItem
import listitem.RecentChatsHeaderItem
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.local.RecentChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.ManagerRepository
import repository.OnlineRepository
import repository.RecentChatRepository

class RecentChatItemsFlowUseCase(
    private val recentChatRepository: RecentChatRepository,
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
) {

    /**
     * managerId is the viewing manager; it decides which participants count as others and the
     * avatar of a self-chat.
     */
    fun observeRecentChatItems(channelId: String, managerId: String): Flow<List<RecentChatListItem>> =
        flow {
            val recentChats = recentChatRepository.getRecentChats(channelId)
            // LinkedHashSet removes duplicate ids and keeps first-seen order, e.g. chats with
            // [a,b] and [b,c] yield [a,b,c].
            val managerIds = recentChats
                .fold(LinkedHashSet<String>()) { acc, recentChat ->
                    acc.apply { addAll(recentChat.managerIds) }
                }
                .toList()

            val managers = managerRepository.getManagersByIds(managerIds).associateBy { it.id }
            // Presence is later judged only by whether a personId key exists in this map.
            val onlines = onlineRepository.getOnlines(channelId, "manager").associateBy { it.personId }

            // Passing this flow's own collector lets every converted list be emitted downstream.
            // This suspends for as long as the observed flow keeps running.
            recentChatRepository.observeRecentChats(channelId).collect(
                RecentChatCollector(
                    managers = managers,
                    managerId = managerId,
                    onlines = onlines,
                    collector = this
                )
            )
        }.flowOn(Dispatchers.IO)

    private class RecentChatCollector(
        private val managers: Map<String, Manager>,
        private val managerId: String,
        private val onlines: Map<String?, Online>,
        private val collector: FlowCollector<List<RecentChatListItem>>,
    ) : FlowCollector<List<RecentChat>> {

        override suspend fun emit(value: List<RecentChat>) {
            // groupBy keeps the items of each day in input order. Every group has at least one
            // item.
            val updatedAtGroups = value
                .asSequence()
                .mapNotNull { recentChat -> toChatItem(managers, managerId, onlines, recentChat) }
                .groupBy { chatItem ->
                    TimeUtils2.formatDate(chatItem.updatedAt, dateFormatStrategy = DateFormatType.Iso)
                }

            // Groups are ordered by descending string order of their date keys.
            val chatGroupedByDates = updatedAtGroups.toList().sortedWith(KeyComparator())
            val chatList = chatGroupedByDates.fold(ArrayList<RecentChatListItem>()) { list, (_, items) ->
                list.apply {
                    addAll(mutableListOf<RecentChatListItem>().apply {
                        // firstOrNull never yields null here, since groupBy creates no empty
                        // groups. The header reuses that item's time in a shorter date format.
                        val itemFirst = items.firstOrNull()
                        add(RecentChatsHeaderItem(TimeUtils2.formatDate(itemFirst?.updatedAt, dateFormatStrategy = DateFormatType.IsoOptionalYear)))
                        // Within a day, the most recently updated chat comes first.
                        addAll(items.sortedWith(UpdatedAtComparator()))
                    })
                }
            }
            collector.emit(chatList)
        }

        private fun toChatItem(
            managers: Map<String, Manager>,
            managerId: String,
            onlines: Map<String?, Online>,
            recentChat: RecentChat,
        ): ChatItem? =
            when (recentChat.chatType) {
                ChatType.Group -> {
                    ChatItem.GroupChatItem(
                        channelId = recentChat.channelId,
                        chatType = recentChat.chatType,
                        chatId = recentChat.chatId,
                        chatName = recentChat.name,
                        updatedAt = recentChat.updatedAt,
                        icon = recentChat.icon,
                        scope = recentChat.scope ?: Group.Scope.Public,
                    )
                }

                ChatType.DirectChat -> {
                    // A direct chat with a single member id is treated as the viewer's chat with
                    // themselves. Its avatar comes from the viewer's manager record, and its
                    // status is fixed to Online.
                    val isMyChat = recentChat.managerIds.size == 1

                    if (isMyChat) {
                        ChatItem.DirectChatItem(
                            channelId = recentChat.channelId,
                            chatType = recentChat.chatType,
                            chatId = recentChat.chatId,
                            chatName = recentChat.name,
                            updatedAt = recentChat.updatedAt,
                            avatarUrl = managers[managerId]?.avatarUrl,
                            managerIds = recentChat.managerIds,
                            statusType = Status.Type.Online,
                            isMyChat = true,
                        )
                    } else {
                        val otherManagerIds = recentChat.managerIds.filter { it != managerId }
                        // The avatar is set only when exactly one other manager resolves. With two
                        // or more others, or an unknown one, it stays null.
                        val managerOrNull = otherManagerIds.mapNotNull { managers[it] }
                        // A presence status is shown only for one-to-one chats
                        val statusType = if (recentChat.managerIds.size == 2) {
                            val id = recentChat.managerIds.firstOrNull { it != managerId }
                            // For managerIds [me, x], id is x. resolveStatus is then given true only when
                            // onlines has an entry for x, and an unknown manager gives null.
                            id?.let { managers[it] }?.run { resolveStatus(onlines[id] != null) }
                        } else null

                        ChatItem.DirectChatItem(
                            channelId = recentChat.channelId,
                            chatType = recentChat.chatType,
                            chatId = recentChat.chatId,
                            chatName = recentChat.name,
                            updatedAt = recentChat.updatedAt,
                            avatarUrl = managerOrNull.singleOrNull()?.avatarUrl,
                            managerIds = recentChat.managerIds,
                            statusType = statusType,
                            isMyChat = false,
                        )
                    }
                }

                // Returning null makes mapNotNull drop user chats from the list.
                ChatType.UserChat -> null
            }

        private class KeyComparator : Comparator<Pair<String, List<ChatItem>>> {
            override fun compare(o1: Pair<String, List<ChatItem>>, o2: Pair<String, List<ChatItem>>): Int {
                val (key1, _) = o1
                val (key2, _) = o2
                // Swapping the arguments sorts keys in reverse; the item lists are ignored.
                return compareValues(key2, key1)
            }
        }

        private class UpdatedAtComparator : Comparator<ChatItem> {
            override fun compare(o1: ChatItem, o2: ChatItem): Int {
                // Reversed comparison puts larger timestamps first. sortedWith is stable, so chats
                // with equal times keep their input order.
                return compareValues(o2.updatedAt, o1.updatedAt)
            }
        }
    }
}
