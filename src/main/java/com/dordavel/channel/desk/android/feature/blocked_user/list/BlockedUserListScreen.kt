/*
 * Shows a channel's blocked users by connecting a view model's loading state and one-shot
 * navigation events to Compose UI. BlockedUserListScreen collects the state with lifecycle
 * awareness and passes the channel id to the view model. It turns navigation events into activity
 * launches or the onFinish callback. BlockedUserListScreenContent holds no state of its own: it
 * draws a back bar and the loading, empty or list content, and sends every click back through
 * publishEvent, which the screen binds to handleEvent. The screen creates the LazyListState and
 * passes it down, so it can watch the scroll position.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.component.SearchBarButton
import app.component.LoadingBox as loadingBox
import app.reader.isLastPage
import app.user.launch.UserActivityLauncher
import com.dordavel.channel.desk.android.feature.blocked_user.search.BlockedUserSearchActivity
import com.dordavel.channel.desk.android.model.loading.LoadState
import feature.main2.ui.UserListItem
import kotlinx.coroutines.flow.collectLatest

@Composable
fun BlockedUserListScreen(
    channelId: String,
    managerId: String,
    onFinish: () -> Unit,
    viewModel: BlockedUserListViewModel = viewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()

    // derivedStateOf changes shouldBack only when the at-end result flips, not on every scroll
    // frame, so the effect below restarts only on real transitions; keying on listState rebuilds
    // it if the list state object changes.
    val shouldBack by remember(listState) {
        derivedStateOf { listState.isLastPage() }
    }

    // Sends CloseClick (next page) each time the list reaches its last item; a false value still
    // restarts the effect but sends nothing.
    LaunchedEffect(shouldBack) {
        if (shouldBack) viewModel.onEvent(BlockedUserListAction.CloseClick)
    }

    // Keyed on channelId, so a new id is passed to the view model again, while recomposing with
    // the same id does not repeat the call.
    LaunchedEffect(channelId) {
        viewModel.setChannelId(channelId)
    }

    // Keyed on Unit, so collection starts once while the screen stays composed; collectLatest
    // cancels the handling of an earlier event when a newer one arrives.
    LaunchedEffect(Unit) {
        viewModel.eventSharedFlow.collectLatest { event ->
            when (event) {
                is BlockedUserListNavigation.StartUserActivity -> {
                    UserActivityLauncher
                        .launch(context, channelId, managerId)
                        .start(event.userId)
                }
                BlockedUserListNavigation.BackNavigation -> {
                    onFinish()
                }
                // Unlike BackNavigation, this branch opens the blocked-user search without calling
                // onFinish.
                BlockedUserListNavigation.CloseNavigation -> {
                    context.startActivity(
                        Intent(context, BlockedUserSearchActivity::class.java)
                            .putExtra("channelId", channelId)
                            .putExtra("managerId", managerId)
                    )
                }
            }
        }
    }

    BlockedUserListScreenContent(
        loadState = state,
        lazyListState = listState,
        publishEvent = viewModel::onEvent,
    )
}

@Composable
fun BlockedUserListScreenContent(
    loadState: LoadState<BlockedUserListUiState>,
    lazyListState: LazyListState,
    publishEvent: (BlockedUserListAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        GlobalNavigation(
            properties = GlobalNavigationProperties(
                backType = BackType.Chevron,
            ),
            onBackClick = { publishEvent(BlockedUserListAction.BackClick) },
            title = BlockedUserListScreenSingletons.globalNavigationLambda,
        )
        loadingBox(
            state = loadState,
            modifier = Modifier.fillMaxWidth(),
            onRetry = { publishEvent(BlockedUserListAction.RetryClick) },
        ) {
            // When no users are blocked, the empty screen replaces the whole LazyColumn, so the
            // search bar is not shown either.
            if (it.users.isEmpty()) {
                BlockedUserListEmptyScreen()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = lazyListState,
                ) {
                    // The search bar is the first list item, so it scrolls away together with the
                    // users.
                    item {
                        SearchBarButton(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 6.dp,
                                end = 16.dp,
                                bottom = 10.dp,
                            ),
                            onClick = { publishEvent(BlockedUserListAction.SearchClick) },
                        )
                    }
                    items(
                        count = it.users.size,
                        key = { index -> it.users[index].id },
                        contentType = { null },
                    ) { index ->
                        val user = it.users[index]
                        UserListItem(
                            state = user,
                            modifier = Modifier.clickable {
                                // Only the id is sent; the view model answers with the
                                // StartUserActivity event that the screen handles above.
                                publishEvent(BlockedUserListAction.OnUserClick(user.id))
                            },
                        )
                    }
                }
            }
        }
    }
}
