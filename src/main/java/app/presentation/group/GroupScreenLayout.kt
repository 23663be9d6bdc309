/*
 * Builds the group chat screen by collecting the view model's profile, meet banner, translation
 * nudge and secret-blur flows into Compose state and handing them to a ChatContainer. The
 * container's header, banner and list rows are drawn by GroupTitleContent, ActionBannerContent and
 * MessageItemContent, which are rebuilt with the current state on each call. Link clicks are
 * claimed here for links into this same chat and for meet links, and any other link is left to the
 * container. Request events from the view model are shown as toasts by a collector that runs as
 * long as the screen is composed.
 */
package app.presentation.group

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
import com.dordavel.channel.desk.android.model.deep_link.DalreLinLink
import com.dordavel.channel.desk.android.model.deep_link.StreamChatLink
import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink
import com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer
import app.util2.LocalComponentActivity
import app.group.GroupScreenState as GroupScreenStateDelegate
import effects.GroupScreenEffects
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Trigger
import log.content.ChatMessageItem as MessageReference
import app.messages.dialog.TranslationNudgeBottomSheet

@Composable
fun GroupScreenLayout(
    state: GroupScreenStateDelegate,
    modifier: Modifier,
    onJoinMeetClick: () -> Unit,
    onCommandClick: (Action.Command, Trigger) -> Unit,
    onWamClick: (Action.Wam) -> Unit,
    onItemClick: (MessageReference) -> Unit = {},
    onItemLongClick: (MessageReference) -> Unit = {},
    onTextClick: (String) -> Unit = {},
    highlightMessageId: String? = null,
    viewModel: GroupViewModel,
) {
    val context = LocalContext.current
    val activity = LocalComponentActivity.current
    // These two stay as State objects rather than delegated values because the content classes
    // read .value themselves when they render.
    val groupProfileState = viewModel.chatProfile.collectAsState()
    val meetBannerState = viewModel.meetBannerState.collectAsState()
    // Unlike the flows above, this one is collected only while the lifecycle is at least STARTED.
    val translationNudge by viewModel.nudgeStateFlow.collectAsStateWithLifecycle()
    val isSecretBlurEnabled by viewModel.translatingFlow.collectAsState()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; collect suspends for that whole time.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(GroupToastCollector(context))
    }

    // Confirming passes the nudge state read at this composition to the view model, while
    // dismissing clears the nudge instead.
    TranslationNudgeBottomSheet(nudgeState = translationNudge, onConfirm = {
        viewModel.showNudge(translationNudge)
    }, onDismiss = {
        viewModel.clearNudge()
    })

    BoxWithConstraints(modifier = modifier) {
        val channelId = state.metadata.channelId
        val userId = state.metadata.myManagerId
        val secretBlurEnabled = isSecretBlurEnabled
        ChatContainer(
            state,
            channelId,
            userId,
            viewModel,
            { item -> (item as MessageReference).let { StreamChatLink(it.channelId, it.chatType, it.chatId, it.messageId) } },
            Modifier.fillMaxSize(),
            onLinkClick = { link ->
                when {
                    // The link counts as this chat only when its channel id, chat type and chat id
                    // all match the screen's metadata.
                    link is StreamChatLink && link.`is`(
                        state.metadata.channelId,
                        state.metadata.chatType,
                        state.metadata.chatId,
                    ) -> {
                        // A link into this chat scrolls to the linked message instead of navigating
                        link.messageId?.let { messageId ->
                            viewModel.emitEvent(ChatFilter.Highlight(messageId, null, true, true))
                        }
                        // True is returned even when the link has no message id, so such a link
                        // does nothing and is never handed on for navigation.
                        true
                    }
                    // Meet links are joined through the view model together with the screen's
                    // metadata, and returning true stops the container from handling them further.
                    link is DalreLinLink -> {
                        viewModel.onDalreLinLinkClick(link, state.metadata)
                        true
                    }
                    link is TeamChatMeetLink -> {
                        viewModel.onTeamChatMeetLinkClick(link, state.metadata)
                        true
                    }
                    else -> false
                }
            },
            onCommandAction = onCommandClick,
            onWamClick = onWamClick,
            onMessageClick = { item -> (item as? MessageReference)?.let(onItemClick) },
            onMessageEdit = { item -> (item as? MessageReference)?.let(onItemLongClick) },
            onMentionClick = onTextClick,
            targetMessageId = highlightMessageId,
            isTranslationLoading = secretBlurEnabled,
            bottomContent = { dateClickHandler, messageActionHandler, chatContainerState, messagesContainerState ->
                ActionBannerContent(meetBannerState, onJoinMeetClick, activity, state)
                    .renderBanner(dateClickHandler, messageActionHandler, chatContainerState, messagesContainerState)
            },
            topContent = { dateClickHandler, messageActionHandler, chatContainerState, messagesContainerState ->
                GroupTitleContent(groupProfileState, activity, state)
                    .renderTitle(dateClickHandler, messageActionHandler, chatContainerState, messagesContainerState)
            },
            content = { item, dateClickHandler, messageActionHandler, chatContainerState, messagesContainerState, properties ->
                MessageItemContent(state, highlightMessageId, viewModel::refreshManagers)
                    .renderItem(item, dateClickHandler, messageActionHandler, chatContainerState, messagesContainerState, properties)
            },
        )
    }

    // Called after the container with no arguments, outside the BoxWithConstraints.
    GroupScreenEffects()
}
