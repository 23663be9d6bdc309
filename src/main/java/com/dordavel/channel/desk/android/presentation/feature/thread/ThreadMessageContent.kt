/*
 * Draws one chat item on a thread screen. The item whose id equals the thread's root message gets
 * its own block: a shaded panel holding the message bubble, a divider and a reply-count row. Every
 * other item is drawn under an optional divider as a log line, a grouped message bubble, or
 * nothing for placeholders. The container state's pressed id and the highlighted id decide each
 * cell's pressed and highlight flags.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import app.chat.action.DateClickHandler
import app.chat.action2.MessageActionHandler as ChatMessageActionHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import log.content.MessageItem2 as ChatItem
import log.content.ChatMessageItem as ChatMessageItemClick
import log.content.LogItem
import log.content.ChatMessage as MessageBubbleItem
import log.content.MessagesContainerState
import com.dordavel.channel.desk.android.presentation.common.chat.ChatItemInfo as ChatMessageItemProperties
import chat.view.DateDividerItem
import app.icons.thread
import app.chat.messages.LogMessageItem as LogItemView
import app.chat.state4.MaskingSchemaState
import app.messages.container.MessageCell
import app.messages.container.MessageCellProperties
import kotlinx.collections.immutable.persistentListOf
import app.chat.kind.ChatElementKind as MessageTag
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme
import channel.thread.ThreadMetadata

internal class ThreadMessageContent(private val threadMetadata: ThreadMetadata) {

    @Composable
    fun renderItem(
        item: ChatItem,
        messageActionHandler: ChatMessageActionHandler,
        highlightedMessageId: String?,
        messagesContainerState: MessagesContainerState,
        properties: ChatMessageItemProperties,
        dateClickHandler: DateClickHandler
    ) {
        // The root is found by its id, not its position, so it gets this styling wherever it
        // appears in the list. Modifier order matters in the Column below: the bottom 12dp is
        // applied before the background, so it stays unshaded and separates the panel from the
        // next item. The top 12dp is applied after the background, so it falls inside the shaded
        // area.
        if (item is ChatMessageItemClick && item.messageId == threadMetadata.rootMessageId) {
            // Root message of the thread, followed by the reply count
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
                    .background(AppTheme.colors.backgroundSecondary)
                    .padding(top = 12.dp)
            ) {
                // Both isHead and isTail are set, so the root is drawn as a group of one. It shows
                // as pressed only while it is the pressed message, and highlighted only while it is
                // the highlighted one.
                MessageCell(
                    item,
                    null,
                    threadMetadata.myManagerId,
                    MaskingSchemaState.NotExist,
                    properties = MessageCellProperties(
                        isHead = true,
                        isTail = true,
                        isPressed = messagesContainerState.pressedMessageId == item.messageId,
                        isHighlight = highlightedMessageId == item.messageId,
                        showOperatorStatus = false
                    ),
                    hiddenKinds = persistentListOf(MessageTag.Thread, MessageTag.RootMessage),
                    actionHandler = messageActionHandler
                )
                // A 1dp line inset 4dp on each side, between the root bubble and the reply-count
                // row.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .padding(horizontal = 4.dp),
                    color = AppTheme.colors.divider
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 8dp padding around the 20dp icon makes a 36dp box (20 + 8 + 8).
                    Box(modifier = Modifier.padding(8.dp)) {
                        Icon(
                            AppIcons.thread.imageVector,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = AppTheme.colors.iconSecondary
                        )
                    }
                    // A missing threadData or replyCount shows as 0. For example, replyCount 3 is
                    // passed as the string "3" into the localized template. The text fills the
                    // row's remaining width and is cut to one line with an ellipsis.
                    Text(
                        text = String.format(
                            localizedString(Strings.thread.replies.count),
                            (item.threadData?.replyCount ?: 0).toString()
                        ),
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        } else {
            // Non-root items are drawn as a full-width column, so the optional divider sits above
            // the item.
            Column(modifier = Modifier.fillMaxWidth()) {
                if (properties.isFirstMessageOfDay) {
                    DateDividerItem(item.createdAt) { dateClickHandler.handleDateClick(item.createdAt) }
                }
                // isPressed and isHighlight check for a message id first, so a cell without an id
                // never shows either. Types not listed here draw only the divider, if any, and
                // placeholders draw nothing.
                when (item) {
                    is LogItem -> LogItemView(item)
                    is MessageBubbleItem -> MessageCell(
                        item,
                        null,
                        threadMetadata.myManagerId,
                        MaskingSchemaState.NotExist,
                        properties = MessageCellProperties(
                            isHead = properties.isHead,
                            isTail = properties.isTail,
                            isPressed = item is ChatMessageItemClick &&
                                messagesContainerState.pressedMessageId == item.messageId,
                            isHighlight = item is ChatMessageItemClick &&
                                highlightedMessageId == item.messageId,
                            showOperatorStatus = false
                        ),
                        hiddenKinds = persistentListOf(MessageTag.Thread, MessageTag.RootMessage),
                        actionHandler = messageActionHandler
                    )
                    else -> Unit
                }
            }
        }
    }
}
