/*
 * Draws one row of the message list as a full-width column. The row starts with an optional unread
 * divider and an optional date divider, then draws the item according to its type. The row flags
 * come from ChatMessageItemProperties, from the container and messages states, and from the id
 * given to the constructor.
 */
package app.presentation.group

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.action.DateClickHandler
import app.chat.kind.ChatElementKind
import app.chat.state.TranslateLanguage as ChatContainerState
import com.dordavel.channel.desk.android.presentation.common.chat.ChatItemInfo as ChatMessageItemProperties
import chat.view.DateDividerItem as DateDivider
import chat.view.UnreadDividerItem
import app.group.GroupScreenState as GroupScreenStateDelegate
import kotlinx.collections.immutable.persistentListOf
import app.chat.messages.LogMessageItem as LogMessage
import app.chat.state4.MaskingSchemaState
import log.content.ChatMessage
import log.content.MessageLogContent
import log.content.LogItem
import log.content.MessageItem2 as MessageListItem
import log.content.MessagesContainerState
import app.chat.action2.MessageActionHandler
import app.messages.container.MessageCell
import app.messages.container.MessageCellProperties
import app.chat.messages.InviteManagerContentItem
import app.chat.messages.InviteTeammateContentItem
import log.content.InviteManagerMessageItem
import log.content.InviteTeammateMessageItem
import log.content.RootMessageItem

/**
 * GroupScreenLayout passes its highlightMessageId as messageTimeText, and renderItem compares that
 * value with each message's id.
 */
internal class MessageItemContent(
    private val groupScreenStateDelegate: GroupScreenStateDelegate,
    private val messageTimeText: String?,
    private val onInviteClick: (List<String>, RootMessageItem) -> Unit,
) {
    @Composable
    fun renderItem(item: MessageListItem, dateClickHandler: DateClickHandler, messageActionHandler: MessageActionHandler, chatContainerState: ChatContainerState, messagesContainerState: MessagesContainerState, properties: ChatMessageItemProperties) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // When both dividers apply, the unread divider is drawn above the date divider.
            if (properties.isOldestUnreadMessage) UnreadDividerItem()

            if (properties.isFirstMessageOfDay) {
                // Tapping the date divider passes this item's createdAt to the date click handler
                // through onMessageTimeClick.
                DateDivider(item.createdAt) { onMessageTimeClick(dateClickHandler, item) }
            }

            // Log items are drawn as log messages, chat messages as message cells, and empty items
            // take up no content beyond the dividers.
            when (item) {
                is LogItem -> {
                    LogMessage(item)
                }
                is ChatMessage -> {
                    // Each of the three id flags is true only when the item has a message id that
                    // equals, in turn, the pressed id, the highlight id and the highlight id. For
                    // example, with a highlight id of m1, only the cell whose message id is m1
                    // gets the last two flags set.
                    MessageCell(
                        item,
                        null,
                        groupScreenStateDelegate.metadata.myManagerId,
                        MaskingSchemaState.NotExist,
                        properties = MessageCellProperties(
                            properties.isHead,
                            properties.isTail,
                            item is MessageLogContent<*> && messagesContainerState.pressedMessageId == item.messageId,
                            item is MessageLogContent<*> && messageTimeText == item.messageId,
                            item is MessageLogContent<*> && messageTimeText == item.messageId,
                            showOperatorStatus = false,
                        ),
                        hiddenKinds = persistentListOf(ChatElementKind.Broadcasted),
                        actionHandler = messageActionHandler,
                    )
                }
                is InviteManagerMessageItem -> InviteManagerContentItem(item) { onInviteClick(item.managerIds, item) }
                is InviteTeammateMessageItem -> InviteTeammateContentItem(item) { onInviteClick(item.managerIds, item) }
                else -> {
                    // no op
                }
            }
        }
    }
}

/**
 * Kept at top level and private to this file, so only renderItem's date divider uses it.
 */
private fun onMessageTimeClick(dateClickHandler: DateClickHandler, item: MessageListItem) {
    dateClickHandler.handleDateClick(item.createdAt)
}
