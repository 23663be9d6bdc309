/*
 * Turns a loading result for a user's chat history into one of four panel states, then draws a
 * card holding a sent-messages label and a body for that state. The public overload taking
 * LoadState does the mapping and wraps clicks into ChatHistoryEvent values for onEvent. The
 * PanelState overload only renders, so it can be driven directly with a ready state.
 * PostLogsContent draws the loaded case, either the list with an optional see-all button or a
 * muted empty-text line.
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
import app.resources.DrawableIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.component.DefaultProgressContent
import app.component.UserNotFoundErrorContent
import app.caltevik.ChatHistoryEvent
import app.caltevik.ChatHistoryEvent.OnPostLogClick
import app.caltevik.ChatHistoryEvent.OnSeeAllPostLogHistoryClick
import app.caltevik.ChatHistoryState
import app.caltevik.ChatHistoryState.Empty
import app.caltevik.ChatHistoryState.Exists
import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionGroupVariant
import app.bezier.component.SectionLabel
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.api.PostLog
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun SentMessageHistoriesPanel(
    postLogHistoryUiState: LoadState<ChatHistoryState>,
    onEvent: (ChatHistoryEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each load outcome picks one state: LoadingState shows a spinner, ErrorState shows no body,
    // and an idle Empty value becomes NotFound. An idle Exists value becomes Loaded, with
    // recentPostLogs converted to the ImmutableList that Loaded requires and hasMorePostLogs
    // deciding whether the see-all button appears.
    val panelState = when (postLogHistoryUiState) {
        LoadingState -> PanelState.Loading
        is ErrorState -> PanelState.Error
        is IdleState -> when (val value = postLogHistoryUiState.value) {
            Empty -> PanelState.NotFound
            is Exists -> PanelState.Loaded(
                postLogs = value.recentPostLogs.toImmutableList(),
                isSeeAllButtonVisible = value.hasMorePostLogs,
            )
        }
    }

    // The see-all handler reads postLogHistoryUiState again instead of panelState because Loaded
    // carries no user id. Only an idle Exists value sends OnSeeAllPostLogHistoryClick with
    // value.user.id; every other case ignores the click.
    SentMessageHistoriesPanel(
        modifier = modifier,
        state = panelState,
        onPostLogClick = { onEvent(OnPostLogClick(it)) },
        onSeeAllClick = {
            when (postLogHistoryUiState) {
                LoadingState -> Unit
                is ErrorState -> Unit
                is IdleState -> when (val value = postLogHistoryUiState.value) {
                    Empty -> Unit
                    is Exists -> {
                        onEvent(OnSeeAllPostLogHistoryClick(value.user.id))
                    }
                }
            }
        }
    )
}

@Composable
internal fun SentMessageHistoriesPanel(
    state: PanelState,
    onPostLogClick: (PostLog) -> Unit,
    onSeeAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SectionGroup(modifier = modifier, type = SectionGroupVariant.Card) {
        SectionLabel(
            text = Defaults.userProfile.chatHistory.sentMessages.title.translate(),
            icon = painterResource(DrawableIds.icSentMessage),
        )

        when (state) {
            PanelState.Loading -> {
                DefaultProgressContent()
            }

            // On error the card still shows its title and icon, but nothing is drawn beneath them.
            PanelState.Error -> Unit

            PanelState.NotFound -> {
                UserNotFoundErrorContent()
            }

            is PanelState.Loaded -> PostLogsContent(
                postLogs = state.postLogs,
                seeAllButtonVisible = state.isSeeAllButtonVisible,
                onPostLogClick = onPostLogClick,
                onSeeAllClick = onSeeAllClick,
            )
        }
    }
}

@Composable
private fun PostLogsContent(
    postLogs: ImmutableList<PostLog>,
    seeAllButtonVisible: Boolean,
    onPostLogClick: (PostLog) -> Unit,
    onSeeAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A Loaded state with zero post logs shows the empty message instead, so seeAllButtonVisible
    // is ignored and the button never appears without at least one item above it.
    if (postLogs.isNotEmpty()) {
        Column(modifier = modifier) {
            postLogs.forEach { postLog ->
                PostLogHistoryItem(log = postLog, onClickPostLog = { onPostLogClick(postLog) })
            }

            // The button comes after every item, centred in the column with 4dp of vertical
            // padding.
            if (seeAllButtonVisible) {
                Button(
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 4.dp),
                    size = ButtonSize.S,
                    type = ButtonType.Secondary,
                    color = ButtonColor.MonochromeLight,
                    text = Defaults.common.button.seeAll.translate(),
                    onClick = onSeeAllClick,
                )
            }
        }
    } else {
        Text(
            modifier = modifier.padding(horizontal = 6.dp, vertical = 8.dp),
            text = Defaults.userProfile.chatHistory.sentMessages.empty.translate(),
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 14.sp,
        )
    }
}
