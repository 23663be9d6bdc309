/*
 * Shows a manager's saved messages as a pull-to-refresh list, with a connection bar and a header
 * above it. Data comes from SavedViewModel: the screen sends a SavedsMetadata built from the
 * receiver's channelId and managerId, then renders the load state that the view model exposes.
 * Reaching the end of the list asks the view model for more items. Tapping an item opens either
 * its chat or the thread of its root message, focused on that message. Removing an item and the
 * floating reload button both go back through the same view model.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import app.util2.LocalComponentActivity as LocalHostActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import com.dordavel.channel.desk.android.model.enumerate.BottomScrollPosition
import com.dordavel.channel.desk.android.model.loading.IdleState
import connection.ConnectionStatusBar
import app.messages.container.MessagesContainer
import app.button.GlobalNavigation
import app.icons.Refresh
import app.saved.item.SavedListItem
import activities.item.UnauthorizedActivityListItem as UnauthorizedSavedListItem
import loading.TopLoadingBar
import app.component.LoadingBox as LoadStateContent
import app.saved2.SavedBasicItem
import app.saved2.SavedChatItem
import app.saved2.SavedScreenState
import app.saved2.SavedsMetadata
import app.ui.text.TranslationKeys as DeskStrings
import app.ui.text.localizedString
import app.ui.theme.DeskIcons
import app.ui.theme.BezierTheme as DeskTheme
import thread.intent.ThreadIntentFactory
import app.extensions.rememberLazyColumnBottomPosition

/**
 * Runs with a ChannelManagerEntity receiver, so channelId and managerId come from the entity
 * itself. Every request the screen makes (initial load, retry, pull-to-refresh, reload button)
 * sends a SavedsMetadata built from those two ids. The default viewModel() argument is tied to the
 * caller's ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun ChannelManagerEntity.SavedScreen(
    onBack: () -> Unit = {},
    viewModel: SavedViewModel = viewModel(),
) {
    // The host activity is captured here because ThreadNavigator and ChatNavigator both need it
    // when an item is tapped.
    val activity = LocalHostActivity.current
    // State is collected with plain collectAsState, while networkState below uses the
    // lifecycle-aware variant, which stops collecting while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsState()
    val isLoading by viewModel.translatingFlow.collectAsState()
    // refreshing is always false, so the indicator only follows the drag gesture and does not stay
    // in a spinning state. Ongoing loading is shown by TopLoadingBar instead.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = { viewModel.init(SavedsMetadata(channelId, managerId)) },
    )

    // The floating reload button is shown while the loaded list reports pending updates
    val showRefreshButton = (state as? IdleState<SavedScreenState>)?.value?.showNewSaved == true
    // Keyed on both ids, so a new SavedsMetadata is made only when channelId or managerId changes.
    // That keeps the LaunchedEffect below from restarting on ordinary recompositions.
    val remoteParams = remember(channelId, managerId) {
        SavedsMetadata(channelId, managerId)
    }
    val networkState by viewModel.networkState.collectAsStateWithLifecycle()

    // Sends the parameters once on first composition and again whenever the view model or
    // remoteParams changes. For example, a new managerId cancels the running effect and emits the
    // new metadata.
    LaunchedEffect(viewModel, remoteParams) {
        viewModel.init(remoteParams)
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Both callbacks of the status bar trigger the same reconnect call.
        ConnectionStatusBar(
            networkState,
            { viewModel.reconnect() },
            { viewModel.reconnect() },
        )
        GlobalNavigation(
            onBackClick = onBack,
            title = SavedComposables.getNavigationLambda(),
        )
        // weight(1f) gives the load-state area all the height left below the status bar and the
        // header. A retry after a failure sends the same metadata as the initial load.
        LoadStateContent(
            state,
            modifier = Modifier
                .weight(1f)
                .background(DeskTheme.colors.background),
            onRetry = { viewModel.init(SavedsMetadata(channelId, managerId)) },
        ) { savedList ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DeskTheme.colors.background)
                    .navigationBarsPadding()
                    .pullRefresh(pullRefreshState)
            ) {
                // An empty loaded list shows EmptyState inside the pull-refresh box, so the user
                // can still pull down to reload. Overscroll effects are switched off here, as they
                // are for the filled list.
                if (savedList.items.isEmpty()) {
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        SavedComposables.getEmptyStateLambda()()
                    }
                } else {
                    // Both values are remembered inside this branch, so they are dropped whenever
                    // the list becomes empty. The scroll position starts fresh if items come back.
                    val listState = rememberLazyListState()
                    val position = rememberLazyColumnBottomPosition(listState)
                    // Requests the next page once the list is scrolled to (or near) its end
                    LaunchedEffect(position) {
                        when (position) {
                            BottomScrollPosition.AlmostBottom, BottomScrollPosition.OnBottom -> viewModel.fetchNextMessages()
                            else -> {}
                        }
                    }
                    // The container gets the ids from remoteParams and the view model, and passes
                    // back an action handler and a container state to the list content. A tap on a
                    // failed message does nothing.
                    MessagesContainer(
                        remoteParams.channelId,
                        remoteParams.myManagerId,
                        viewModel,
                        onFailedMessageClick = {},
                        onMessageAction = { actionHandler, item ->
                            actionHandler.openItemDetail(item)
                        },
                        onMessageClick = { item ->
                            // Thread replies open the thread of their root message, everything else the chat
                            if (item.rootMessageId != null && item.rootMessageId != item.messageId) {
                                // The thread branch is taken only when the message has a root that
                                // differs from itself. For example, root "a" with message "b"
                                // opens the thread of "a" scrolled to "b", while a message whose
                                // root is its own id opens the chat.
                                ThreadIntentFactory.createLauncher(
                                    activity,
                                    item.channelId,
                                    this@SavedScreen.managerId,
                                    item.chatType,
                                    item.chatId,
                                ).startWithExtras(item.rootMessageId!!) {
                                    it.setMessageId(item.messageId)
                                }
                            } else {
                                // The manager id comes from the screen's receiver, not from the
                                // item, so navigation always acts as the current manager.
                                ChatIntentFactory.createLauncher(
                                    activity,
                                    item.channelId,
                                    this@SavedScreen.managerId,
                                    item.chatType,
                                    item.chatId,
                                ).launchWith {
                                    it.setMessageId(item.messageId)
                                }
                            }
                        },
                    ) { actionHandler, containerState ->
                        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                // Stable keys let LazyColumn keep each row's state when items are
                                // removed or reordered. Compose throws if two items share the same
                                // key.
                                items(savedList.items, key = { it.uuid }) { item ->
                                    when (item) {
                                        is SavedChatItem -> SavedListItem(
                                            item = item,
                                            managerId = this@SavedScreen.managerId,
                                            selected = containerState.pressedMessageId == item.chatMessageItem.messageId,
                                            actionHandler = actionHandler,
                                            onChatClick = {
                                                actionHandler.openItemDetail(item.chatMessageItem)
                                            },
                                            onRemove = {
                                                viewModel.deleteSavedMessage(
                                                    this@SavedScreen.channelId,
                                                    item.chatMessageItem.chatType,
                                                    item.chatMessageItem.chatId,
                                                    item.chatMessageItem.messageId,
                                                )
                                            },
                                        )
                                        is SavedBasicItem -> UnauthorizedSavedListItem()
                                    }
                                }
                            }
                        }
                    }
                }

                // This Box is declared after the list, so it draws above it. It is pinned to the
                // top centre with a 24dp offset. RoundedCornerShape(50) rounds the corners by 50
                // percent, which makes a pill shape. Because clickable comes before padding, the
                // inner padding is part of the touch area. A tap sends fresh metadata, just like
                // pull-to-refresh.
                if (showRefreshButton) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .shadow(elevation = 16.dp, shape = RoundedCornerShape(50))
                                .background(DeskTheme.colors.floatingButton, RoundedCornerShape(50))
                                .clickable { viewModel.init(SavedsMetadata(channelId, managerId)) }
                                .padding(start = 14.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            // The label is fetched from localized resources at composition time.
                            Text(
                                text = localizedString(DeskStrings.refreshLabel.text.resource),
                                color = DeskTheme.colors.floatingButtonText,
                                fontSize = 14.sp,
                            )
                            // The icon has a null contentDescription, so accessibility services
                            // read only the text label beside it.
                            Icon(
                                DeskIcons.Refresh.imageVector,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = DeskTheme.colors.floatingButtonIcon,
                            )
                        }
                    }
                }

                // The loading bar is driven by isLoading, not by the load state, so it can appear
                // over a list that is already shown. Its place after the list makes it draw above
                // the items.
                TopLoadingBar(isLoading)

                // Declared last, the indicator draws over every other child of the Box, and it is
                // centred at the top where the pull gesture starts.
                PullRefreshIndicator(
                    refreshing = false,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = DeskTheme.colors.refreshIndicatorBackground,
                    contentColor = DeskTheme.colors.refreshIndicatorContent,
                )
            }
        }
    }
}
