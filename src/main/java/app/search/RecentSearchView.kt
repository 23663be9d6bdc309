/*
 * Search view for recent searches that opens a chat at the given message ids.
 */
package app.search

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Channel

interface RecentSearchView : SearchView2 {
    fun navigateToChat(channel: Channel?, chatType: ChatType?, chatId: String?, rootMessageId: String?, messageId: String?)
}
