/*
 * A loaded chat as a screen shows it: its metadata, the chat and the bundle it was opened with,
 * the message items, where to scroll first, the paging flags, the manager's read time and the ALF
 * threads by root message id. The metadata members are the chat's own.
 */
package app.chat.state

import io.channel.desk.android.domain.entity.Chat
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import log.content.MessageItem2

interface ChatState : ChatMetadata {
    val metadata: ChatMetadata
    val chat: Chat?
    val initChatBundle: ChatBundle<*>
    val items: ImmutableList<MessageItem2>
    val initialScrollRequest: ScrollRequest
    val fetchKey: String
    val lastReadAt: Long?
    val hasPrevious: Boolean
    val hasNext: Boolean
    val alfThreadInfoMap: ImmutableMap<String, AlfThread?>
    val isMember: Boolean
}
