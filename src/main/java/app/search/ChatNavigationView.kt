/*
 * Search view that opens a chat in a channel at a given root message and message.
 */
package app.search

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Channel

interface ChatNavigationView : SearchView2 {
    fun navigateToChat(channel: Channel?, chatType: ChatType?, chatId: String?, rootMessageId: String?, messageId: String?)
}
