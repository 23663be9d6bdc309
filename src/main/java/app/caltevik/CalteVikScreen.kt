/*
 * Shows a user's chat history and sent-message history in one scrollable column that can be pulled
 * to refresh. The public composable gives the ids to the view model once. In the same coroutine it
 * then collects one-off effects through ChatHistoryEventHandler. It turns the two LoadState flows
 * into state and passes them to a stateless content composable, which sends every user action back
 * through onEvent.
 */
package app.caltevik

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.history.SentMessageHistoriesPanel
import app.chat.history.UserChatHistoriesPanel
import app.component.VerticalSpacer
import app.extensions.findActivity
import com.dordavel.channel.desk.android.model.loading.LoadState

@Composable
fun CalteVikScreen(
    channelId: String,
    managerId: String,
    userChatId: String?,
    allowPaid: Boolean,
    viewModel: CalteVikViewModel = viewModel(),
) {
    val activity = LocalContext.current.findActivity()
    // Keyed on Unit, so this runs once while the screen stays in composition and does not restart
    // when the id parameters change. The collect call suspends for as long as the effect lasts, so
    // setInitialData must come before it.
    LaunchedEffect(Unit) {
        // userChatId is the current chat, left out of the history; it may be null and is passed
        // through unchanged.
        viewModel.setInitialData(channelId, managerId, userChatId)
        viewModel.events().collect(ChatHistoryEventHandler(activity, channelId, managerId))
    }
    val userChatState by viewModel.userChatHistories().collectAsState()
    val postLogState by viewModel.postLogHistories().collectAsState()
    CalteVikScreenContent(
        userChatState = userChatState,
        postLogState = postLogState,
        allowPaid = allowPaid,
        onEvent = viewModel::onEvent
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CalteVikScreenContent(
    userChatState: LoadState<CalteVikState>,
    postLogState: LoadState<ChatHistoryState>,
    allowPaid: Boolean,
    onEvent: (ChatHistoryEvent) -> Unit
) {
    // Kotlin treats bound references to the same receiver and function as equal, so this refresh
    // lambda is kept across recompositions instead of being rebuilt each time.
    val refreshEvent = remember(onEvent) { { onEvent(ChatHistoryEvent.OnRefresh) } }
    // refreshing is always false, so the indicator is not held after the pull is released; a
    // completed pull only sends OnRefresh.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = refreshEvent)

    // Extra bottom space for the navigation bar when the flag is set
    val bottomInset = if (allowPaid) WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() else 0.dp
    // pullRefresh sits on the outer Box, so pulling down while the inner column is at its top
    // starts the gesture.
    Box(modifier = Modifier.fillMaxWidth().pullRefresh(pullRefreshState)) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp + bottomInset),
        ) {
            UserChatHistoriesPanel(
                calteVikUiState = userChatState,
                onEvent = onEvent
            )
            VerticalSpacer(12.dp)
            SentMessageHistoriesPanel(
                postLogHistoryUiState = postLogState,
                onEvent = onEvent
            )
        }
        // The indicator is placed after the Column so it is drawn on top of the content, pinned to
        // the top centre.
        PullRefreshIndicator(
            refreshing = false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
