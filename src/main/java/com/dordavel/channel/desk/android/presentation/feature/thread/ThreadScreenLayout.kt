/*
 * Lays out the thread screen. It reads dialog and loading state from the ThreadViewModel, shows a
 * confirm dialog, and passes the thread state to ChatContainer, which draws each item through
 * ThreadMessageContent. The view model is both the source of state and the target of actions. Taps
 * on links into this same thread become scroll actions sent back to it, and all other links are
 * reported as not handled.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.state.ChatFilter
import app.chat.state.ChatOptions
import log.content.ChatMessageItem as ChatMessageItemClick
import com.dordavel.channel.desk.android.model.deep_link.ThreadLink
import com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer
import app.messages.dialog.TranslationNudgeBottomSheet as ConfirmDialog
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Trigger
import threadstate.ThreadScreenState

@Composable
fun ThreadScreenLayout(
    state: ThreadScreenState,
    modifier: Modifier,
    onCommandClick: (Action.Command, Trigger) -> Unit,
    onWamClick: (Action.Wam) -> Unit,
    onItemClick: (ChatMessageItemClick) -> Unit = {},
    onItemSelect: (ChatMessageItemClick) -> Unit = {},
    onLinkClick: (link: String) -> Unit = {},
    messageId: String? = null,
    viewModel: ThreadViewModel
) {
    val context = LocalContext.current
    val metadata = state.metadata
    val dialogState by viewModel.nudgeStateFlow.collectAsStateWithLifecycle()
    val isLoading by viewModel.translatingFlow.collectAsState()

    // Keyed on Unit, so collection starts once when the layout enters composition and stops when
    // it leaves; every event goes through ToastCollector.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(ToastCollector(context))
    }
    // The confirm callback passes the dialogState read in this composition, so the view model is
    // told which dialog was confirmed.
    ConfirmDialog(
        dialogState,
        { viewModel.showNudge(dialogState) },
        { viewModel.clearNudge() }
    )

    BoxWithConstraints(modifier) {
        // The first lambda builds a ThreadLink from an item's channel, chat type, chat id and
        // message id, always using this thread's rootMessageId.
        ChatContainer(
            state,
            metadata.channelId,
            metadata.myManagerId,
            viewModel,
            { item ->
                (item as ChatMessageItemClick).let { ThreadLink(it.channelId, it.chatType, it.chatId, metadata.rootMessageId, it.messageId) }
            },
            Modifier.fillMaxSize(),
            ChatOptions(),
            { link ->
                // Links into this same thread are handled here by scrolling to the linked message
                if (link is ThreadLink &&
                    link.`is`(metadata.channelId, metadata.chatType, metadata.chatId) &&
                    link.rootMessageId == metadata.rootMessageId
                ) {
                    // A link that matches this thread's channel, chat and root is consumed even if
                    // it has no messageId; in that case nothing scrolls.
                    link.messageId?.let {
                        viewModel.emitEvent(ChatFilter.Highlight(it, null, true, true))
                    }
                    true
                } else {
                    // Any other link, including one to the same chat under a different root
                    // message, returns false.
                    false
                }
            },
            onCommandAction = onCommandClick,
            onWamClick = onWamClick,
            onMessageClick = { item -> (item as? ChatMessageItemClick)?.let(onItemClick) },
            onMessageEdit = { item -> (item as? ChatMessageItemClick)?.let(onItemSelect) },
            onMentionClick = onLinkClick,
            targetMessageId = messageId,
            isTranslationLoading = isLoading
        ) { item, dateClickHandler, messageActionHandler, _, messagesContainerState, properties ->
            ThreadMessageContent(metadata).renderItem(
                item,
                messageActionHandler,
                messageId,
                messagesContainerState,
                properties,
                dateClickHandler
            )
        }
    }
}
