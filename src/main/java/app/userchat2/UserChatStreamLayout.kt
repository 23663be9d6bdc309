/*
 * Renders a user chat's message stream as a Composable and wires every interaction to
 * UserChatViewModel or to the caller's callbacks. It collects the view model's flows as Compose
 * state and hosts a confirm and dismiss dialog. It also remembers three nullable values, each of
 * which shows a bottom sheet while set and is cleared by that sheet's dismiss callback.
 * ChatContainer draws the stream from the view model, a link factory, a link interceptor, action
 * lambdas, a header slot with banners and a per-item slot that picks a view by item type.
 */
package app.userchat2

import activityprovider.ActivityProvider
import lorrevia.AlfThreadBottomSheet
import lorrevia.AlfThreadBottomSheetOpeningData2
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.userchat.view.MeetBanner
import app.userchat.view.UserChatBanner
import app.userchat2.FreePaidDialogContent
import chatcontainer.ChatContainerConfig
import chatcontainer.ScrollTarget
import chatdialog.ChatDialogHost
import chatstart.ChatStartItemView
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.model.deep_link.StreamChatLink
import com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer
import dialog.LocalDialogController
import messages.bottomsheet.EmailDetailBottomSheet
import emailhistory.EmailHistoryBottomSheet
import emailhistory.EmailHistoryBottomSheetOpeningData
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.MessageEmail
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.Trigger
import irtext.buildIrText
import irtext.irTextColors
import irtext.irTextStyle
import kotlinx.collections.immutable.persistentSetOf
import meetnavigation.MeetNavigator
import messageflag.MessageFlag
import messageview.MessageItemOptions
import messageview.MessageItemView
import streamitem.ChatLinkItem
import streamitem.ChatStartItem
import streamitem.HasMessageId
import streamitem.ManagerMessage
import streamitem.MessageStreamItem
import streamitem.StreamMessage
import streamviews.ChatLinkItemView
import chat.view.DateDivider
import streamviews.StreamTextButton
import streamviews.UnreadDivider
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.theme.BezierTheme as AppTheme
import theme.AppTypography
import typography.body
import app.chat.state4.ChatSessionState
import userchatstate.ReplyState

/**
 * The two parameters with defaults may be omitted: onEmailActionClick then ignores clicks and
 * showDivider is false. The remaining click callbacks are passed on unchanged to the banners and
 * to ChatContainer.
 */
@Composable
fun UserChatStreamLayout(
    state: ChatSessionState.Stream2,
    fullWidth: Boolean,
    modifier: Modifier,
    onJoinMeetClick: () -> Unit,
    onCallBack: (MessageMeet) -> Unit,
    onCommandClick: (action: Action.Command, trigger: Trigger) -> Unit,
    onWamClick: (action: Action.Wam) -> Unit,
    onSubmitClick: (action: Action.Submit, mid: String, trigger: Trigger) -> Unit,
    onCloseChatToInboundBannerClick: () -> Unit,
    onOpenChatIfPostCallBannerClick: () -> Unit,
    onEmailActionClick: (messageEmail: MessageEmail, emailAddress: String) -> Unit = { _, _ -> },
    showDivider: Boolean = false,
    viewModel: UserChatViewModel
) {
    val context = LocalContext.current
    val activity = ActivityProvider.current
    val dialogController = LocalDialogController.current
    // Read as a plain value rather than a delegate, and may be null; its only use below is the
    // medium type check.
    val userChat = viewModel.userChat.collectAsStateWithLifecycle().value
    val profile by viewModel.profile.collectAsStateWithLifecycle()
    val bannerState by viewModel.bannerState.collectAsState()
    val meetBanner by viewModel.meetBanner.collectAsState()
    val dialogState by viewModel.dialogState.collectAsStateWithLifecycle()
    val isReadOnly by viewModel.isReadOnly.collectAsState()
    // Used twice: it is passed whole to ChatContainer, and it is compared with each item's message
    // id to set that item's highlighted option.
    val highlightedMessageId by viewModel.highlightedMessageId.collectAsState()

    // Shows a toast for every event that has not been handled yet.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collection starts once and runs for as long as this composable
        // stays in the composition, surviving recompositions.
        viewModel.toastEvents.collect { event ->
            event.getContentIfNotHandled()?.let {
                Toast.show(context)
            }
        }
    }

    // The confirm lambda passes the dialogState read in this composition back to the view model.
    ChatDialogHost(
        dialogState,
        { viewModel.onDialogConfirm(dialogState) },
        { viewModel.onDialogDismiss() }
    )

    // A non-null value shows the thread sheet. The stream's thread callback sets it, and the
    // sheet's dismiss resets it to null. It uses remember, not rememberSaveable, so it is lost on
    // configuration change.
    var alfReviewMessage by remember { mutableStateOf<AlfThreadBottomSheetOpeningData2?>(null) }
    alfReviewMessage?.let { data ->
        AlfThreadBottomSheet(data, { alfReviewMessage = null })
    }

    // Holds the email and its optional address. The stream's email detail callback sets it, and
    // the sheet's dismiss clears it.
    var emailDetail by remember { mutableStateOf<Pair<MessageEmail, String?>?>(null) }
    emailDetail?.let { (email, emailAddress) ->
        val replyState = state.replyState as? ReplyState.Available
        EmailDetailBottomSheet(
            email,
            replyState?.isEmailReplyEnabled ?: false,
            profile?.email,
            emailAddress,
            { emailDetail = null }
        )
    }

    // Both sheet callbacks reset the value to null, so either one closes the history sheet.
    var openedEmailBottomSheet by remember { mutableStateOf<EmailHistoryBottomSheetOpeningData?>(null) }
    openedEmailBottomSheet?.let { data ->
        EmailHistoryBottomSheet(
            data,
            { openedEmailBottomSheet = null },
            { openedEmailBottomSheet = null }
        )
    }

    BoxWithConstraints(
        modifier = modifier
    ) {
        // isExternalMedium is true only when the medium is known and is not Native; a null chat,
        // or a chat whose medium is null, gives false.
        val mediumType = userChat?.mediumType
        ChatContainer(
            state,
            state.metadata.channelId,
            state.metadata.userId,
            viewModel,
            { item -> StreamChatLink(item.channelId, item.chatType, item.chatId, item.messageId) },
            Modifier.fillMaxSize(),
            ChatContainerConfig(
                fullWidth = fullWidth,
                isExternalMedium = mediumType != null && mediumType != MediumType.Native
            ),
            { link ->
                // Links into this very chat only scroll to the linked message.
                if (link is StreamChatLink &&
                    link.`is`(state.metadata.channelId, state.metadata.chatType, state.metadata.chatId)
                ) {
                    // A link into this chat that has no message id is still consumed, returning
                    // true, but it causes no scroll.
                    link.messageId?.let { messageId ->
                        viewModel.scrollTo(ScrollTarget.Message(messageId, null, true, true))
                    }
                    // True marks the link as handled by this chat; any other link returns false.
                    true
                } else {
                    false
                }
            },
            onCallBack,
            onCommandClick,
            onWamClick,
            onSubmitClick,
            { messageId -> viewModel.retryMessage(messageId) },
            { freePaidState ->
                dialogController.show(DialogPriority.Default) { onDismiss ->
                    FreePaidDialogContent(freePaidState, onDismiss)
                }
            },
            { item -> viewModel.replyToMessage(item) },
            { item -> viewModel.translateMessage(item) },
            { messageId -> viewModel.deleteMessage(messageId) },
            highlightedMessageId,
            { item -> viewModel.showOriginalMessage(item) },
            { item ->
                // Renders the message body to text, empty when it has none.
                val textStyle = irTextStyle(activity)
                // When irNode is null an empty builder is used, so copyText always receives a
                // value.
                val text = item.irNode?.let { node ->
                    buildIrText(node, textStyle, irTextColors(activity, textStyle), state.mentionData, true)
                } ?: SpannableStringBuilder("")
                // The copied text is built from the current mention data, so mentions are rendered
                // as they appear on screen.
                viewModel.copyText(text)
            },
            { data -> alfReviewMessage = data },
            { email, emailAddress -> emailDetail = Pair(email, emailAddress) },
            onEmailActionClick,
            { chat, messageId, emailAddress ->
                openedEmailBottomSheet = EmailHistoryBottomSheetOpeningData(
                    state.metadata.channelId,
                    chat.chatId,
                    messageId,
                    profile?.email ?: "",
                    emailAddress,
                    false
                )
            },
            isReadOnly,
            { _, _, _, _ ->
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Passes a copy of bannerState whose showDivider is replaced by this
                    // composable's parameter; the view model's state itself is unchanged.
                    UserChatBanner(
                        bannerState.copy(showDivider = showDivider),
                        onCloseChatToInboundBannerClick,
                        onOpenChatIfPostCallBannerClick
                    )
                    // The meet banner appears only while meetBanner is non-null. The header slot
                    // ignores all four of its arguments.
                    meetBanner?.let { meet ->
                        MeetBanner(
                            meet,
                            onJoinMeetClick,
                            {
                                // The navigator is built from the current chat's metadata each
                                // time the banner is clicked, then opens the meet by its id.
                                MeetNavigator.of(
                                    activity,
                                    state.metadata.channelId,
                                    state.metadata.userId,
                                    state.metadata.chatType,
                                    state.metadata.chatId
                                ).open(meet.id)
                            },
                            Modifier
                                .padding(top = 8.dp, bottom = 12.dp)
                                .padding(horizontal = 8.dp)
                        )
                    }
                }
            }
        ) { item, chatActionHandler, messageActionHandler, chatContainerState, messagesContainerState, properties ->
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Both dividers sit in the same column above the item, with the unread divider
                // drawn before the date divider.
                if (properties.showUnreadDivider) {
                    UnreadDivider()
                }
                if (properties.showDateDivider) {
                    // Clicking the divider scrolls to the creation date of the item it precedes.
                    DateDivider(item.createdAt, { chatActionHandler.scrollToDate(item.createdAt) })
                }
                // Builds a user chat link with a null message id and hands it to the message
                // action handler's openLink.
                val onUserChatClick: (String) -> Unit = { userChatId ->
                    messageActionHandler.openLink(
                        StreamChatLink(state.channelId, ChatType.UserChat, userChatId, null)
                    )
                }
                // The when has no else branch, so an item of any other type shows only its
                // dividers.
                when (item) {
                    is ChatStartItem -> {
                        ChatStartItemView(item, onUserChatClick)
                        // The button shows only under the last item of a run of at least two
                        // consecutive ChatStartItems. For A, B, C in a row, A fails the previous
                        // check, B fails the next check, and C passes. A lone ChatStartItem never
                        // gets the button.
                        if (properties.previousItem is ChatStartItem && properties.nextItem !is ChatStartItem) {
                            StreamTextButton(
                                localizedString(Strings.userChat.chatStartAction.key),
                                AppTypography.body.medium,
                                { viewModel.openPreviousChat(item.messageId) },
                                Modifier.padding(bottom = 8.dp),
                                AppTheme.colors.textAccent
                            )
                        }
                    }

                    is ChatLinkItem -> {
                        // Clicking the linked message asks the view model to open it by the linked
                        // message's id.
                        ChatLinkItemView(
                            item,
                            onUserChatClick,
                            { viewModel.openLinkedMessage(item.linkedMessage.messageId) }
                        )
                    }

                    is MessageStreamItem -> {
                        // The per-message UI state is looked up by message id only for a
                        // StreamMessage; every other item uses a null key. The focused, selected
                        // and highlighted options are true only for items with a message id that
                        // equals the matching state value, and false otherwise. isOperator
                        // requires a ManagerMessage or StreamMessage whose operator is exactly
                        // true, so a null operator counts as false. The Broadcasted flag is always
                        // hidden.
                        MessageItemView(
                            item,
                            state.messageUiStates[(item as? StreamMessage)?.messageId],
                            state.metadata.userId,
                            state.replyState,
                            options = MessageItemOptions(
                                properties.isFirstInGroup,
                                properties.isLastInGroup,
                                item is HasMessageId && messagesContainerState.focusedMessageId == item.messageId,
                                item is HasMessageId && chatContainerState.selectedMessageId == item.messageId,
                                item is HasMessageId && highlightedMessageId == item.messageId,
                                true,
                                isOperator = (item is ManagerMessage || item is StreamMessage) && item.operator == true
                            ),
                            hiddenFlags = persistentSetOf(MessageFlag.Broadcasted),
                            messageActionHandler = messageActionHandler
                        )
                    }
                }
            }
        }
    }
}
