/*
 * A team chat search result: the group or direct chat found, its last session and the title the
 * row shows (the group's title, or the joined names of a direct chat's managers). Results keep
 * the order the search returns them in.
 */
package app.search.item

import app.chatkey.ChatKey
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.entity.SearchItem
import io.channel.desk.android.domain.model.ChatSession

class SearchAgentItem(
    chat: Chat,
    lastSession: ChatSession?,
    title: String?,
) : ChatKey(chat, lastSession, title), SearchItem<SearchAgentItem> {

    override fun compareTo(other: SearchAgentItem): Int = 0
}
