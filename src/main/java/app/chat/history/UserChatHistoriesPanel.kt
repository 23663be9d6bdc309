/*
 * Renders a card section that shows a user's previous chats, driven by a load result. The public
 * overload maps the LoadState into a ChatHistoryPanelState and turns clicks into ChatHistoryEvent
 * values passed to onEvent. The second overload draws the section label and chooses the body for
 * each state. The private content composable draws the list items and an optional see-all button,
 * or an empty message when there are no items. State flows down through these calls, and clicks
 * flow back up through callbacks.
 */
package app.chat.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.resources.IconIds
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.Button2 as button
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel as sectionLabel
import app.bezier.component.SectionGroupType
import app.component.UserNotFoundErrorContent
import app.component.DefaultProgressContent as defaultProgressContent
import app.ui.theme.BezierTheme
import app.caltevik.ChatHistoryEvent
import app.caltevik.CalteVikState
import app.chat.history2.CalteVikDetail
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.model.Manager
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun UserChatHistoriesPanel(
    calteVikUiState: LoadState<CalteVikState>,
    onEvent: (ChatHistoryEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading and error results map straight across, while an idle result is unpacked: Empty
    // becomes NotFound and Exists becomes Loaded.
    val state = when (calteVikUiState) {
        LoadingState -> ChatHistoryPanelState.Loading
        is ErrorState -> ChatHistoryPanelState.Error
        is IdleState -> {
            when (val value = calteVikUiState.value) {
                CalteVikState.Empty -> ChatHistoryPanelState.NotFound
                is CalteVikState.Exists -> {
                    // The preview list is converted with toImmutableList, and hasMore from the
                    // loaded value decides whether the see-all button is shown.
                    ChatHistoryPanelState.Loaded(
                        chatHistories = value.previewList.toImmutableList(),
                        manager = value.manager,
                        allowPaid = value.allowPaid,
                        isSeeAllButtonVisible = value.hasMore,
                    )
                }
            }
        }
    }

    // The see-all handler reads the original load state when the click happens, not the mapped
    // panel state, because only the Exists value carries the userId.
    UserChatHistoriesPanel(
        state = state,
        onUserChatClick = { onEvent(ChatHistoryEvent.OnUserChatClick(it)) },
        onSeeAllClick = {
            (calteVikUiState as? IdleState)?.value
                ?.let { (it as? CalteVikState.Exists)?.userId }
                ?.let {
                    // If the state is not idle or the value is not Exists, the click is dropped
                    // and no event is sent.
                    onEvent(ChatHistoryEvent.OnSeeAllChatHistoryClick(it))
                }
        },
        modifier = modifier,
    )
}

@Composable
internal fun UserChatHistoriesPanel(
    state: ChatHistoryPanelState,
    onUserChatClick: (String) -> Unit,
    onSeeAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The section label is drawn for every state, so even an error leaves a titled card.
    SectionGroup(modifier = modifier, type = SectionGroupType.Card) {
        sectionLabel(
            text = translate(Defaults.calteVik.panel.section.title),
            icon = painterResource(id = IconIds.chatHistory),
        )
        when (state) {
            ChatHistoryPanelState.Loading -> defaultProgressContent()
            // An error draws nothing below the label.
            ChatHistoryPanelState.Error -> Unit
            // An Empty result reaches this branch and shows the user-not-found content, not the
            // empty-history message below.
            ChatHistoryPanelState.NotFound -> UserNotFoundErrorContent()
            is ChatHistoryPanelState.Loaded -> {
                UserChatHistoriesPanelContent(
                    chatHistories = state.chatHistories,
                    manager = state.manager,
                    allowPaid = state.allowPaid,
                    isSeeAllButtonVisible = state.isSeeAllButtonVisible,
                    onUserChatClick = onUserChatClick,
                    onSeeAllClick = onSeeAllClick,
                )
            }
        }
    }
}

@Composable
private fun UserChatHistoriesPanelContent(
    chatHistories: ImmutableList<CalteVikDetail>,
    manager: Manager?,
    allowPaid: Boolean,
    isSeeAllButtonVisible: Boolean,
    onUserChatClick: (String) -> Unit,
    onSeeAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A Loaded state whose preview list is empty falls to the else branch and shows the empty
    // message instead of a list.
    if (chatHistories.isNotEmpty()) {
        Column(modifier = modifier) {
            // Each item's click passes its userChat id, so onUserChatClick receives a chat id
            // rather than a user id.
            chatHistories.forEach { chatHistory ->
                CalteVikItem(
                    chatHistory,
                    manager,
                    allowPaid,
                    onClick = { onUserChatClick(chatHistory.userChat.id) },
                )
            }
            // The button can only appear under a non-empty list, because an empty list never
            // reaches this branch.
            if (isSeeAllButtonVisible) {
                button(
                    size = ButtonSize.S,
                    type = ButtonType.Secondary,
                    color = ButtonColor.MonochromeLight,
                    onClick = { onSeeAllClick() },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 4.dp),
                    text = translate(Defaults.actions.list.seeAll),
                )
            }
        }
    } else {
        // Shown instead of the list when there are no previous chats
        Text(
            text = translate(Defaults.calteVik.panel.section.emptyMessage),
            modifier = modifier.padding(horizontal = 6.dp, vertical = 8.dp),
            color = BezierTheme.colors.textMuted,
            fontSize = 14.sp,
        )
    }
}
