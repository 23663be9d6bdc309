/*
 * Builds the Compose screen for a direct chat. It collects several view-model flows into state,
 * then gives a chat container the callbacks and slot lambdas that draw the header, the meet banner
 * and each message row. Link taps go through handleLink, which either consumes a link or returns
 * false so the container can handle it. All state lives in the view model, and the private helpers
 * below take it as arguments rather than keeping any of their own.
 */
package directchat

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.kind.ChatElementKind
import app.chat.messages.LogMessageItem
import app.chat.state.ChatMetadata
import app.chat.state.ChatFilter
import app.chat.state4.MaskingSchemaState
import kotlinx.collections.immutable.immutableListOf
import app.directchat.welcome.DirectChatWelcomeItem
import app.directchat.welcome.SelfDirectChatWelcomeItem
import app.meet3.MeetBannerState
import app.drarobex.CurrentParticipantsInMeetIntentFactory
import app.message.TranslationNudge
import app.messages.container.MessageCell
import app.messages.container.MessageCellProperties
import app.messages.dialog.TranslationNudgeBottomSheet
import app.userchat.view.MeetBanner
import chat.direct.DirectChatScreenState as DelegatingDirectChatScreenState
import chat.view.DateDividerItem
import chat.view.UnreadDividerItem
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.deep_link.Link
import com.dordavel.channel.desk.android.model.deep_link.DalreLinLink
import com.dordavel.channel.desk.android.model.deep_link.StreamChatLink
import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink
import com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Trigger
import log.content.ChatMessage
import log.content.ChatMessageItem as ChatMessageItem2
import log.content.LogGroupItem
import log.content.LogItem
import log.content.MessageLogContent

/**
 * The highlightMessageId parameter sets the highlighted flag on message cells.
 */
@Composable
internal fun DirectChatScreenLayout(
    state: DelegatingDirectChatScreenState,
    modifier: Modifier,
    onJoinMeetClick: () -> Unit,
    onCommandClick: (Action.Command, Trigger) -> Unit,
    onWamClick: (Action.Wam) -> Unit,
    onItemClick: (ChatMessageItem2) -> Unit = { },
    onMessageClick: (ChatMessageItem2) -> Unit = { },
    onStringClick: (String) -> Unit = { },
    highlightMessageId: String? = null,
    viewModel: DirectChatViewModel
) {
    val context = LocalContext.current
    val metadata = state.metadata

    // collectAsState keeps collecting for as long as this composable is composed. The translation
    // nudge flow below uses lifecycle-aware collection instead, so it pauses while the lifecycle
    // is below STARTED.
    val chatState = viewModel.chatStateFlow2.collectAsState()
    val userChatState = viewModel.meetBannerState.collectAsState()
    val translationNudge = viewModel.nudgeStateFlow.collectAsStateWithLifecycle()
    val isTranslationEnabled = viewModel.translatingFlow.collectAsState()
    val editingMessageId = viewModel.editingMessageId.collectAsState()

    // Keyed on Unit, so the collector starts once on entering composition and is cancelled on
    // leaving. Recomposition does not restart it. A toast is shown only for events whose
    // ifNotHandled is non-null.
    LaunchedEffect(Unit) {
        viewModel.toastFlow.collect {
            if (it.ifNotHandled != null) {
                Toast.show(context)
            }
        }
    }

    // The confirm lambda passes the State holder itself, so the nudge value is read when the
    // button is pressed, not when this sheet is composed.
    TranslationNudgeBottomSheet(
        translationNudge.value,
        { sendDraft(viewModel, translationNudge) },
        { refreshChat(viewModel) })

    BoxWithConstraints(modifier) {
        // The second lambda maps a message item to a stream link, and the container receives it as
        // its item-to-link mapper.
        ChatContainer(
            state,
            metadata.channelId,
            metadata.myManagerId,
            viewModel,
            { item -> (item as ChatMessageItem2).toChatLink() },
            modifier = Modifier.fillMaxSize(),
            onLinkClick = { link -> handleLink(metadata, viewModel, link) },
            onCommandAction = onCommandClick,
            onWamClick = onWamClick,
            onMessageClick = { item -> (item as? ChatMessageItem2)?.let(onItemClick) },
            onMessageEdit = { item -> (item as? ChatMessageItem2)?.let(onMessageClick) },
            onMentionClick = onStringClick,
            targetMessageId = highlightMessageId,
            isTranslationLoading = isTranslationEnabled.value,
            bottomContent = { _, _, _, _ ->
                userChatState.value?.let { info ->
                    MeetBanner(info, onJoinMeetClick, { shareLink(context, state, info) }, Modifier.padding(top = 8.dp, bottom = 12.dp).padding(horizontal = 8.dp))
            }
            },
            topContent = { _, _, _, _ ->
                val self = chatState.value

                if (self == null) {
                    // A null chat state falls back to the generic welcome item. A non-null state
                    // shows the self-chat welcome with its manager name.
                    DirectChatWelcomeItem()
                } else {
                    SelfDirectChatWelcomeItem(
                        userNameInternal = self.myManagerName,
                    )
                }
            },
            content = { item, chatActionHandler, messageActionHandler, _, messagesContainerState, properties ->
                Column(Modifier.fillMaxWidth()) {
                    // The unread divider is emitted before the date divider, so when a message is
                    // both the oldest unread and the first of its day, the unread line sits on
                    // top.
                    if (properties.isOldestUnreadMessage) {
                        UnreadDividerItem()
                    }
                    if (properties.isFirstMessageOfDay) {
                        DateDividerItem(item.createdAt) {
                            chatActionHandler.handleDateClick(item.createdAt)
                        }
                    }

                    // A LogGroupItem renders no body here. Only the dividers above can appear for
                    // it.
                    when (item) {
                        is LogItem -> {
                            LogMessageItem(item)
                        }

                        is ChatMessage -> {
                            // This is null when the chat message is not also a MessageLogContent,
                            // and then the pressed, highlighted and editing flags are all false.
                            // For example, a pressedMessageId of "m1" matching a messageId of "m1"
                            // sets isPressed to true.
                            val logMessage = item as? MessageLogContent<*>
                            MessageCell(
                                item, null, metadata.myManagerId, MaskingSchemaState.NotExist,
                                properties = MessageCellProperties(
                                    isHead = properties.isHead,
                                    isTail = properties.isTail,
                                    isPressed = logMessage != null && messagesContainerState.pressedMessageId == logMessage.messageId,
                                    isHighlight = logMessage != null && highlightMessageId == logMessage.messageId,
                                    isEditing = logMessage != null && editingMessageId.value == logMessage.messageId,
                                    showOperatorStatus = false,
                                ),
                                hiddenKinds = immutableListOf(ChatElementKind.Broadcasted),
                                actionHandler = messageActionHandler
                            )
                        }
                        is LogGroupItem -> Unit
                        else -> Unit
                    }
                }
            })
        }
}

/**
 * Carries the item's channel id, chat type, chat id and message id into a StreamChatLink.
 */
private fun ChatMessageItem2.toChatLink(): ChatLink {
    return StreamChatLink(channelId, chatType, chatId, messageId)
}

// Returns true when the link was consumed here: a link into this very chat, or a meet link.
private fun handleLink(metadata: ChatMetadata, viewModel: DirectChatViewModel, link: Link): Boolean {
    if (link is StreamChatLink) {
        // Compares the link's target against this screen's channel id, chat type and chat id.
        val isSelf = link.`is`(metadata.channelId, metadata.chatType, metadata.chatId)
        if (isSelf) {
            // A self link without a messageId is still consumed, but no highlight event is
            // emitted.
            link.messageId?.let {
                // Both matchMessage and force are set to true, and no second argument is given.
                viewModel.emitEvent(ChatFilter.Highlight(it, null, matchMessage = true, force = true))
            }
            return true
        }
    }

    // Meet links are consumed no matter which chat they come from, and the view model gets this
    // screen's metadata along with the link.
    if (link is DalreLinLink) {
        viewModel.onDalreLinLinkClick(link, metadata)
        return true
    }
    if (link is TeamChatMeetLink) {
        viewModel.onTeamChatMeetLinkClick(link, metadata)
        return true
    }
    // Any other link reaches this line, including stream links that point at a different chat.
    return false
}

private fun shareLink(context: Context, state: DelegatingDirectChatScreenState, info: MeetBannerState) {
    // The launcher is built from this screen's channel, manager, chat type and chat id, and is
    // then launched with the banner's meetId.
    val launcher = CurrentParticipantsInMeetIntentFactory
        .newLauncher(context, state.metadata.channelId, state.metadata.myManagerId, state.metadata.chatType, state.metadata.chatId)

    info.meetId.let { launcher.launch(it) }
}

private fun sendDraft(viewModel: DirectChatViewModel, translationNudge: State<TranslationNudge>) {
    // The confirm action forwards the current nudge value to the view model.
    viewModel.showNudge(translationNudge.value)
}

private fun refreshChat(viewModel: DirectChatViewModel) {
    // The dismiss action clears the nudge in the view model.
    viewModel.clearNudge()
}
