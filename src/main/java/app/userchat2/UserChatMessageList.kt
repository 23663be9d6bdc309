/*
 * The loaded user chat's messages, drawn by ChatContainer as the direct chat draws its own: a log
 * line or a message cell for each item, with the unread and date dividers above it. The meet,
 * command, WAM, submit, email reply and email history actions of the messages go up to the
 * screen. Without a composer the chat is read only.
 */
package app.userchat2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.chat.kind.ChatElementKind
import app.chat.messages.InviteManagerContentItem
import app.chat.messages.InviteTeammateContentItem
import app.chat.messages.LogMessageItem
import app.chat.state.ChatOptions
import app.chat.state4.MaskingSchemaState
import app.messages.container.MessageCell
import app.messages.container.MessageCellFeature
import app.messages.container.MessageCellProperties
import chat.view.DateDividerItem
import chat.view.UnreadDividerItem
import chatstate.UserChatUiState
import com.dordavel.channel.desk.android.model.deep_link.StreamChatLink
import com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer
import email.launch.EmailIntentFactory
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.MessageEmail
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.Trigger
import kotlinx.collections.immutable.immutableListOf
import log.content.ChatMessage
import log.content.InviteManagerMessageItem
import log.content.InviteTeammateMessageItem
import log.content.ChatMessageItem as ChatMessageItem2
import log.content.LogItem
import log.content.MessageLogContent

/**
 * Hands the loaded chat state to ChatContainer and routes the message actions to the given
 * callbacks. ChatOptions turns the list read only whenever isComposerShown is false.
 */
@Composable
internal fun UserChatMessageList(
    uiState: UserChatUiState.Loaded,
    isComposerShown: Boolean,
    modifier: Modifier,
    onMeetClick: (MessageMeet) -> Unit,
    onCommandClick: (Action.Command, Trigger) -> Unit,
    onWamClick: (Action.Wam) -> Unit,
    onSubmitClick: (Action.Submit, String, Trigger) -> Unit,
    onEmailReply: (MessageEmail, String) -> Unit,
    onEmailHistory: (String) -> Unit,
    viewModel: UserChatViewModel,
) {
    val state = uiState.chatState
    // The metadata's channel id and own manager id are used by the container, by the log-line deep
    // links and by every MessageCell.
    val metadata = state.metadata
    // Read here during composition, because the email launch runs later inside a click lambda,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // The positional arguments are the chat state, the channel id, the manager id, the view model,
    // and a builder that turns an item into a StreamChatLink.
    ChatContainer(
        state,
        metadata.channelId,
        metadata.myManagerId,
        viewModel,
        { item ->
            val message = item as ChatMessageItem2
            // The link is built from the message's own channel, chat type, chat and message ids,
            // not from this screen's metadata.
            StreamChatLink(message.channelId, message.chatType, message.chatId, message.messageId)
        },
        modifier = modifier,
        options = ChatOptions(isReadOnly = !isComposerShown),
        onMeetClick = onMeetClick,
        onCommandAction = onCommandClick,
        onWamClick = onWamClick,
        onSubmitAction = onSubmitClick,
        onEmailReply = { email, messageId -> messageId?.let { onEmailReply(email, it) } },
        // An inbound email's clip button comes without a key and opens the email in its own screen;
        // its history button comes with the message's key and opens the history.
        onChatEntityClick = { chat, messageId, key ->
            if (key == null) EmailIntentFactory.createLaunchRequest(context, chat.channelId, metadata.myManagerId, chat.chatType, chat.chatId).startWithMessage(messageId)
            else onEmailHistory(messageId)
        },
        content = { item, chatActionHandler, messageActionHandler, _, messagesContainerState, properties ->
            Column(Modifier.fillMaxWidth()) {
                // Inside one column the order is the unread divider, then the date divider, then
                // the item itself, so an item that is both oldest unread and first of its day
                // shows both dividers above it.
                if (properties.isOldestUnreadMessage) {
                    UnreadDividerItem()
                }
                if (properties.isFirstMessageOfDay) {
                    // A tap on the date passes that item's creation time to the chat action
                    // handler.
                    DateDividerItem(item.createdAt) {
                        chatActionHandler.handleDateClick(item.createdAt)
                    }
                }
                // A log line opens a deep link to a user chat in this channel, using the id the
                // log item gives and no message id. Manager and teammate invites refresh the
                // invited managers through the view model. Any other item draws only its dividers.
                when (item) {
                    is LogItem -> LogMessageItem(item) { messageActionHandler.openDeepLink(StreamChatLink(metadata.channelId, ChatType.UserChat, it, null)) }
                    is ChatMessage -> {
                        // The safe cast makes isPressed false for any chat message that is not a
                        // MessageLogContent. Otherwise a message shows as pressed only when its
                        // messageId equals the container's pressedMessageId.
                        val logMessage = item as? MessageLogContent<*>
                        // The cell gets no second item and no masking schema, hides broadcasted
                        // elements, never highlights or edits, and enables the ObroDex content,
                        // call callback and voice mail actions.
                        MessageCell(
                            item, null, metadata.myManagerId, MaskingSchemaState.NotExist,
                            properties = MessageCellProperties(
                                isHead = properties.isHead,
                                isTail = properties.isTail,
                                isPressed = logMessage != null && messagesContainerState.pressedMessageId == logMessage.messageId,
                                isHighlight = false,
                                isEditing = false,
                                showOperatorStatus = true,
                            ),
                            hiddenKinds = immutableListOf(ChatElementKind.Broadcasted),
                            features = listOf(MessageCellFeature.ShowObroDexContentAction, MessageCellFeature.ShowCallCallbackAction, MessageCellFeature.ShowVoiceMailAction),
                            actionHandler = messageActionHandler
                        )
                    }
                    is InviteManagerMessageItem -> InviteManagerContentItem(item) { viewModel.refreshManagers(item.managerIds, item) }
                    is InviteTeammateMessageItem -> InviteTeammateContentItem(item) { viewModel.refreshManagers(item.managerIds, item) }
                    else -> Unit
                }
            }
        },
    )
}
