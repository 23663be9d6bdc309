/*
 * Builds a channel's team-chat lists, split by each chat's notification watch setting. Direct
 * chats and groups are fetched together, and each is paired with the session that has the same
 * chat id and type to read its watch type. Each bucket is turned into titled ChatEntry items and
 * sorted on its own. The three bucket results are then zipped into one ChatLists.
 */
package teamchat.notification

import app.compare.ComparisonUtils
import app.manager5.ManagerNameFormatter
import app.util2.ChainedComparator
import chatlist.ChatEntry
import chatlist.ChatLists
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxMaybe
import kotlinx.coroutines.rx3.rxSingle
import repository.AppPreferences
import repository.ManagerRepository
import repository.TeamChatRepository

class GetIndividuallySetUpZalsaNiaUseCase(
    private val teamChatRepository: TeamChatRepository,
    private val managerRepository: ManagerRepository,
    private val preferenceRepository: AppPreferences
) {
    operator fun invoke(channelId: String): Single<ChatLists> {
        return rxSingle { teamChatRepository.getZalsaNia(channelId) }
            .flatMap { response ->
                val chats = mutableListOf<Chat>()
                    .apply {
                        addAll(response.directChats.orEmpty())
                        addAll(response.groups.orEmpty())
                    }
                    .toList()
                // The key is nullable: a chat with no matching session, or with a null watch, is
                // stored under null. That key is never read below, so such chats appear in no
                // list.
                val groupedByWatchType = mutableMapOf<WatchType?, MutableList<Chat>>()
                chats.forEach { chat ->
                    val session = response.sessions?.find {
                        // Both id and type must match, so a session only applies to a chat of the
                        // same kind with that id.
                        it.chatId == chat.chatId && it.chatType == chat.chatType
                    }
                    val watchType = session?.watch
                    groupedByWatchType.getOrPut(watchType) { mutableListOf() }.add(chat)
                }

                val allSingle = getChatEntries(groupedByWatchType[WatchType.All].orEmpty())
                // WatchType.Info chats become the important list.
                val importantSingle = getChatEntries(groupedByWatchType[WatchType.Info].orEmpty())
                val noneSingle = getChatEntries(groupedByWatchType[WatchType.None].orEmpty())
                Single.zip(allSingle, importantSingle, noneSingle) { all, important, none ->
                    ChatLists(
                        all = all,
                        important = important,
                        none = none
                    )
                }
            }
    }

    private fun getChatEntries(chats: List<Chat>): Single<List<ChatEntry>> {
        // Returning early here means the zip below always has at least one source.
        if (chats.isEmpty()) return Single.just(emptyList())

        val chatEntries = chats.map { chat ->
            getChatEntry(chat).map<Any> { it }.switchIfEmpty(Maybe.just(Unit))
        }

        // Entries are ordered by chat kind first and then by title, e.g. a group titled "Z" sorts
        // before a direct chat titled "A", since 1 - 2 is negative.
        return Maybe.zip(chatEntries) { array ->
            array.filterIsInstance<ChatEntry>()
                .sortedWith { item1, item2 ->
                    ChainedComparator.of(item1, item2)
                        .addComparator { data1, data2 ->
                            val p1 = data1.chat.sortPriority
                            val p2 = data2.chat.sortPriority
                            // Priorities only range from 1 to 3, so this subtraction cannot
                            // overflow.
                            p1 - p2
                        }
                        .addComparator { data1, data2 ->
                            ComparisonUtils.compareStrings(data1.title, data2.title)
                        }
                        .compare()
                }
        }.toSingle()
    }

    private fun getChatEntry(chat: Chat): Maybe<ChatEntry> {
        return when (chat) {
            is Group -> {
                Maybe.just(ChatEntry(chat.title.orEmpty(), chat))
            }

            is DirectChat -> {
                // A chat marked as mine takes its title from the current manager's name. Any other
                // direct chat is titled with its members' names, excluding the current account.
                val maybe1 = if (chat.isMine()) {
                    rxMaybe { managerRepository.fetchCurrentManager(chat.channelId) }.map {
                        ChatEntry(it.getName(), chat)
                    }
                } else {
                    // The current account is dropped here, before the names are joined; the
                    // account id is read from preferences again for each step.
                    rxSingle { managerRepository.getManagersByIds(chat.managerIds) }
                        .map { it.filter { manager -> manager.accountId != preferenceRepository.getAccountId() } }
                        .map {
                            ChatEntry(
                                title = ManagerNameFormatter.joinNamesExcludingAccount(
                                    managers = it,
                                    accountId = preferenceRepository.getAccountId().orEmpty()
                                ) ,
                                chat = chat
                            )
                        }
                        .toMaybe()
                }
                maybe1
            }

            else -> {
                // Chats that are neither groups nor direct chats produce no entry and are left out
                // of the sorted list by filterIsInstance.
                Maybe.empty()
            }
        }
    }

    // Groups sort before direct chats, then everything else.
    private val Chat.sortPriority: Int
        get() = when (this) {
            is Group -> 1
            is DirectChat -> 2
            else -> 3
        }
}
