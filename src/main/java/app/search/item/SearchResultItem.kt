/*
 * A user chat search result: the chat found, its session and the listener its row reports
 * changes to. Results are ordered by the chat's last update.
 */
package app.search.item

import chat.UserChatListener
import io.channel.desk.android.domain.entity.SearchItem
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.UserChat

class SearchResultItem(
    val userChat: UserChat,
    val chatSession: ChatSession?,
    val listener: UserChatListener?,
) : SearchItem<SearchResultItem> {

    override fun compareTo(other: SearchResultItem): Int =
        compareValues(userChat.updatedAt, other.userChat.updatedAt)
}
