/*
 * Searches a channel's user chats, one page of limit chats after since, and pairs each chat with
 * its session from the same response. The second value is the key of the next page.
 */
package userchatsearch

import app.search.item.SearchResultItem
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ChatSearchRepository

class GetUserChatSearchItemsAndNextUseCase(
    private val chatSearchRepository: ChatSearchRepository,
) {
    operator fun invoke(
        channelId: String?,
        query: String,
        limit: Int,
        since: String?,
    ): Single<Pair<List<SearchResultItem>, String?>> =
        rxSingle { chatSearchRepository.searchUserChats(channelId.orEmpty(), query, limit, since) }
            .map { response ->
                val sessions = response.sessions.orEmpty().associateBy { it.chatId }
                response.userChats.orEmpty().map { SearchResultItem(it, sessions[it.id], null) } to response.next
            }
}
