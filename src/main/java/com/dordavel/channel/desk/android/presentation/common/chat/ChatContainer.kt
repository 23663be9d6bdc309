/*
 * Renders a chat message list with an overlaid header, date toast, translation indicator and
 * scroll-to-bottom button, and ties list scrolling to paging and visible-date updates on a
 * ChatViewModel. ChatContainer reads the messages from ChatState, derives top and bottom scroll
 * positions from the list state, and asks the view model for earlier or later pages when either
 * edge comes near. Local Compose state holds the date picked for the jump dialog, the failed or
 * long-pressed message shown in a dialog, the measured header height and the date toast text.
 * MessagesContainer wraps everything and supplies a message action handler and container state,
 * which flow with the date click handler and translation language into the caller's top, bottom
 * and per-item content.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.ui.res.stringResource
import app.chat.action.ChatDateClickHandler
import app.chat.action2.MessageActionHandler
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.deep_link.Link
import com.dordavel.channel.desk.android.model.enumerate.BottomScrollPosition
import com.dordavel.channel.desk.android.model.enumerate.TopScrollPosition
import dialog.LocalDialogController
import io.channel.desk.android.domain.model.Reaction as MessageReaction
import app.messages.container.MessagesContainer
import app.util2.DateFormatType
import app.util2.TimeUtils2
import app.util2.FormatUtils2
import chat.extension.rememberChatScrollState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.extensions.ifTrue
import chat.lazycolumn.ChatLazyColumn
import chat.lazycolumn.isOnBottom
import chat.lazycolumn.rememberChatLazyColumnBottomPosition
import chat.lazycolumn.rememberChatLazyColumnTopPosition
import chat.lazycolumn.scrollToLatest
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.MessageEmail
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.Trigger
import app.chat.state.ChatEvent
import app.chat.state.ChatOptions
import app.chat.state.ChatState
import app.chat.state.TranslateLanguage
import log.content.ChatMessage
import log.content.ChatMessageItem
import app.messages.dialog.DeleteMessageConfirmDialog
import app.messages.dialog.DeleteMessageConfirmDialogState
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.ChatType
import log.content.MessageLogContent
import log.content.MessageItem2
import log.content.MessagesContainerState
import log.content.SendingMessageItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import chat.view.DateToast
import chat.view.ScrollToBottomButton
import chat.view.TranslationLoadingIndicator
import app.date.picker.DatePickerDialog
import app.bezier.component.ChannelDialog
import app.bezier.component.Orientation as DialogButtonOrientation

@Composable
fun ChatContainer(
    state: ChatState,
    channelId: String,
    myManagerId: String,
    viewModel: ChatViewModel<*, *, *>,
    onMessageLinkCopy: (MessageItem2) -> ChatLink,
    modifier: Modifier = Modifier,
    options: ChatOptions = ChatOptions(),
    onLinkClick: ((Link) -> Boolean)? = null,
    onMeetClick: ((MessageMeet) -> Unit)? = null,
    onCommandAction: (Action.Command, Trigger) -> Unit = { _, _ -> },
    onWamClick: (Action.Wam) -> Unit = { _ -> },
    onSubmitAction: (Action.Submit, String, Trigger) -> Unit = { _, _, _ -> },
    onMentionClick: (String) -> Unit = {},
    onMessageClick: (MessageItem2) -> Unit = {},
    onMessageEdit: ((MessageItem2) -> Unit)? = null,
    onMessageDelete: (String) -> Unit = {},
    targetMessageId: String? = null,
    onReplyClick: (MessageItem2) -> Unit = {},
    onShareClick: (MessageItem2) -> Unit = {},
    onReactionClick: (MessageReaction) -> Unit = { _ -> },
    onEmailReply: (MessageEmail, String?) -> Unit = { _, _ -> },
    onEmailForward: (MessageEmail, String) -> Unit = { _, _ -> },
    onChatEntityClick: (ChannelChatEntity, String, String?) -> Unit = { _, _, _ -> },
    isTranslationLoading: Boolean = false,
    topContent: @Composable (ChatDateClickHandler, MessageActionHandler, TranslateLanguage, MessagesContainerState) -> Unit = { _, _, _, _ -> },
    bottomContent: @Composable (ChatDateClickHandler, MessageActionHandler, TranslateLanguage, MessagesContainerState) -> Unit = { _, _, _, _ -> },
    content: @Composable (MessageItem2, ChatDateClickHandler, MessageActionHandler, TranslateLanguage, MessagesContainerState, ChatItemInfo) -> Unit,
) {
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    val scope = rememberCoroutineScope()
    val messages = state.items
    // ChatLazyColumn draws its first item at the bottom, so it gets the newest message first.
    val reversedMessages = remember(messages) { messages.asReversed().toImmutableList() }
    val listState = rememberChatScrollState(state, LocalConfiguration.current.screenHeightDp.toFloat())
    val topScrollPosition = rememberChatLazyColumnTopPosition(listState)
    val bottomScrollPosition = rememberChatLazyColumnBottomPosition(listState)
    // A non-null value opens JumpToDateDialog below; dateClickHandler is the only thing that sets
    // it, and the dialog's dismiss clears it.
    var selectedDate by remember { mutableStateOf<Long?>(null) }
    val dateClickHandler = remember { ChatDateClickHandler { selectedDate = it } }

    // Keyed on the position value, so loadPrevious runs once each time the position changes into
    // AlmostTop or OnTop, not on every frame spent near the top.
    LaunchedEffect(topScrollPosition) {
        when (topScrollPosition) {
            TopScrollPosition.AlmostTop, TopScrollPosition.OnTop -> viewModel.fetchPreviousMessages()
            else -> Unit
        }
    }
    LaunchedEffect(bottomScrollPosition) {
        when (bottomScrollPosition) {
            // Mirror of the top case: nearing the newest loaded item requests the next page.
            BottomScrollPosition.AlmostBottom, BottomScrollPosition.OnBottom -> viewModel.fetchNextMessages()
            else -> Unit
        }
    }

    // Remembered per messages list, so a new list rebuilds the derivation while scrolling within
    // the same list only recomputes when the list state it reads changes.
    val visibleDate by remember(messages) { derivedStateOf { listState.findMessageItem(messages) } }
    // Keyed on chatId so that switching chats starts with auto-follow off until the new list
    // reports it sits at the bottom.
    var wasAtBottom by remember(state.chatId) { mutableStateOf(false) }

    LaunchedEffect(targetMessageId) {
        if (targetMessageId != null) {
            val index = messages.indexOfFirst { it is MessageLogContent<*> && it.messageId == targetMessageId }
            // A target absent from the loaded messages is ignored; for example, with 10 messages
            // and the target at index 2, the list scrolls to item 10 - 1 - 2 = 7.
            if (index >= 0) {
                // The list is laid out in reverse order.
                listState.lazyListState.scrollToItem(messages.size - 1 - index)
            }
        }
    }
    LaunchedEffect(visibleDate) {
        viewModel.updateFirstVisibleItem(visibleDate)
    }

    val lastMessageKey = messages.lastOrNull { it is ChatMessage }?.key
    // Restarts when the newest chat message or hasNext changes; wasAtBottom still holds the value
    // collected by the previous run, so it reflects the position from just before the new message
    // arrived.
    LaunchedEffect(listState, lastMessageKey, state.hasNext) {
        // Keep following new messages while the list was already at the bottom.
        if (wasAtBottom && !state.hasNext && targetMessageId == null) {
            listState.scrollToLatest()
        }
        val lastMessage = messages.lastOrNull { it is ChatMessage }
        // A message the user is still sending scrolls into view even when the list was not at the
        // bottom; failed sends do not.
        if (lastMessage is SendingMessageItem && !lastMessage.sendFailed && targetMessageId == null) {
            listState.scrollToLatest()
        }
        // This collection never completes on its own and runs until the effect restarts, which is
        // why both scroll checks must come before it.
        snapshotFlow { listState.isOnBottom }.collect { wasAtBottom = it }
    }

    selectedDate?.let { date ->
        DatePickerDialog(
            date,
            { selectedDate = null },
            { timestamp -> viewModel.onEvent(ChatEvent.JumpToDate(timestamp)) },
        )
    }

    // The formatted text, rather than visibleDate itself, keys the toast effect below, so the
    // toast shows again only when the displayed text would differ.
    val visibleDateText = remember(visibleDate) {
        visibleDate?.let { TimeUtils2.formatDate(it.createdAt, dateFormatStrategy = DateFormatType.Full) }
    }
    var isDateToastVisible by remember { mutableStateOf(false) }
    var dateToastText by remember { mutableStateOf("") }
    // Each restart cancels a pending delay, so a date change during the 1500 ms window shows the
    // new text for a fresh 1500 ms; turning showDateToast off or losing the date hides it at once.
    LaunchedEffect(visibleDateText, options.showDateToast) {
        val timestamp = visibleDate?.createdAt
        if (timestamp == null || !options.showDateToast) {
            isDateToastVisible = false
        } else {
            // When the timestamp is today, the translated "today" label is used; otherwise the
            // same full date format as visibleDateText.
            dateToastText = TimeUtils2.isSameDate(timestamp).ifTrue(
                translate(Defaults.chat.dateToast.today, context),
                TimeUtils2.formatDate(timestamp, dateFormatStrategy = DateFormatType.Full),
            )
            isDateToastVisible = true
            delay(1500L)
            isDateToastVisible = false
        }
    }

    // A second bottom position, computed with a different argument from the paging one, is
    // reported to the view model, and the button's state comes back through scrollToBottomState.
    val buttonScrollPosition = rememberChatLazyColumnBottomPosition(listState, 10)
    val scrollToBottomState by viewModel.scrollToBottomButtonStateFlow.collectAsState(initial = null)
    LaunchedEffect(buttonScrollPosition) {
        viewModel.updateScrollToBottomButtonScrollPosition(buttonScrollPosition)
    }

    // Measured from the overlaid header and passed as the list's top padding; it is 0 until the
    // header's first layout.
    var headerHeight by remember { mutableStateOf(0) }
    val language = FormatUtils2.getDeviceLanguage(context)
    // Children keep the same TranslateLanguage instance until the device language changes.
    val translateLanguage = remember(language) { TranslateLanguage(language) }

    // Set by MessagesContainer when a failed send is tapped; every button clears it, which closes
    // the dialog.
    var failedMessage by remember { mutableStateOf<SendingMessageItem?>(null) }
    failedMessage?.let { item ->
        ChannelDialog(
            onDismissRequest = { failedMessage = null },
            orientation = DialogButtonOrientation.Vertical,
            content = { Text(text = stringResource(R.string.ch_failed_message_description)) },
        ) {
            // The resent item is a copy with isFailed cleared, so the sending item is no longer
            // marked failed.
            button({ stringResource(R.string.ch_resend) }, onClick = {
                viewModel.sendMessage(item.copy(sendFailed = false))
                failedMessage = null
            })
            button({ stringResource(R.string.ch_delete) }, onClick = {
                viewModel.deleteSendingMessage(item)
                failedMessage = null
            })
            button({ stringResource(R.string.ch_cancel) }, onClick = {
                failedMessage = null
            })
        }
    }

    // Set by a long press on a message; edit passes the whole item while delete passes only its
    // messageId. Edit is offered only where the screen has an editor.
    var selectedMessage by remember { mutableStateOf<MessageItem2?>(null) }
    var deletingMessage by remember { mutableStateOf<ChatMessageItem?>(null) }
    selectedMessage?.let { item ->
        ChannelDialog(
            onDismissRequest = { selectedMessage = null },
            orientation = DialogButtonOrientation.Vertical,
            title = { Text(text = stringResource(R.string.ch_message_options_title)) },
            content = { Text(text = stringResource(R.string.ch_message_options_description)) },
        ) {
            onMessageEdit?.let { edit ->
                button({ stringResource(R.string.ch_edit) }, onClick = {
                    edit(item)
                    selectedMessage = null
                })
            }
            // Outside user chats a message can be saved (the saved list shows it), and a saved one unsaved.
            (item as? ChatMessageItem)?.takeIf { it.chatType != ChatType.UserChat }?.let { m ->
                if (!m.saved) {
                    button({ translate(Defaults.chat.message.action.save) }, onClick = {
                        viewModel.addSavedMessage(channelId, m.chatType, m.chatId, m.messageId)
                        selectedMessage = null
                    })
                } else {
                    button({ translate(Defaults.chat.message.action.unsave) }, onClick = {
                        viewModel.deleteSavedMessage(channelId, m.chatType, m.chatId, m.messageId)
                        selectedMessage = null
                    })
                }
            }
            // The link goes out on the view model's chatLinkFlow, which MessagesContainer copies.
            button({ translate(Defaults.chat.message.action.copyMessageLink) }, onClick = {
                viewModel.copyChatLink(myManagerId, onMessageLinkCopy(item))
                selectedMessage = null
            })
            button({ stringResource(R.string.ch_delete) }, onClick = {
                deletingMessage = item as? ChatMessageItem
                selectedMessage = null
            })
        }
    }
    // A delete asks first; once confirmed the message is deleted on the server.
    deletingMessage?.let { item ->
        DeleteMessageConfirmDialog(
            DeleteMessageConfirmDialogState(item.personType == PersonType.Manager && item.personId == myManagerId, item.name, item.viewType),
            { deletingMessage = null },
        ) {
            viewModel.deleteMessage(channelId, item.chatType, item.chatId, item.messageId)
            onMessageDelete(item.messageId)
            deletingMessage = null
        }
    }

    // Each collector runs in its own child coroutine so that neither blocks the other, and both
    // restart only when the viewModel instance changes.
    LaunchedEffect(viewModel) {
        launch { ToastEffectCoroutine(viewModel, context)(this) }
        launch { ChatResultCoroutine(viewModel, dialogController, context, channelId, myManagerId)(this) }
    }

    // A long press on a message opens the local options dialog above.
    MessagesContainer(
        channelId = channelId,
        myManagerId = myManagerId,
        viewModel = viewModel,
        onFailedMessageClick = { item -> failedMessage = item },
        showAvatars = options.showAvatars,
        onReplyClick = onReplyClick,
        onShareClick = onShareClick,
        onMessageLinkCopy = onMessageLinkCopy,
        onLinkClick = onLinkClick,
        onMeetClick = onMeetClick,
        onCommandAction = onCommandAction,
        onWamClick = onWamClick,
        onSubmitAction = onSubmitAction,
        onMentionClick = onMentionClick,
        onMessageClick = onMessageClick,
        onMessageLongClick = { item -> selectedMessage = item },
        onReactionClick = onReactionClick,
        onChatEntityClick = onChatEntityClick,
        onEmailForward = onEmailForward,
        onEmailReply = onEmailReply,
        highlightedMessageId = targetMessageId,
        isReadOnly = options.isReadOnly,
    ) { messageActionHandler, containerState ->
        // The long-pressed message stays shaded while its options are open.
        (selectedMessage as? ChatMessageItem)?.let { item -> DisposableEffect(item) { onDispose { messageActionHandler.removeMessage(item.messageId) } } }
        Box(modifier = modifier) {
            // Providing null removes the overscroll effect for the chat list only.
            CompositionLocalProvider(LocalOverscrollFactory provides null) {
                ChatLazyColumn(
                    state = listState,
                    items = reversedMessages,
                    modifier = Modifier.padding(top = with(LocalDensity.current) { headerHeight.toDp() }),
                    emptyContent = { bottomContent(dateClickHandler, messageActionHandler, translateLanguage, containerState) },
                ) { index, item, next, previous ->
                    content(item, dateClickHandler, messageActionHandler, translateLanguage, containerState, ChatItemInfo.of(item, next, previous, state.lastReadAt))
                    if (index == messages.size - 1) {
                        bottomContent(dateClickHandler, messageActionHandler, translateLanguage, containerState)
                    }
                }
            }
            // Drawn after the list inside the Box, so the header and date toast sit on top of it
            // rather than pushing it down.
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .onGloballyPositioned { coordinates -> headerHeight = coordinates.size.height },
                ) {
                    topContent(dateClickHandler, messageActionHandler, translateLanguage, containerState)
                }
                DateToast(isDateToastVisible, dateToastText, Modifier.align(Alignment.CenterHorizontally))
            }
            TranslationLoadingIndicator(isTranslationLoading)
            // While newer pages exist, scrolling the local list would only reach the end of the
            // loaded page, so the view model is asked to jump to the latest messages instead.
            ScrollToBottomButton(scrollToBottomState?.receiverManagerState, onClick = {
                if (state.hasNext) {
                    viewModel.onEvent(ChatEvent.JumpToLatest)
                } else {
                    scope.launch { listState.scrollToLatest() }
                }
            })
        }
    }
}
