/*
 * Shows one manager's activity feed for a channel and lets the user open each activity in its chat
 * or thread. State, loading and banner flows come from ActivitiesViewModel. The view model is
 * initialized with the channel and manager ids, and the same init call runs again on
 * pull-to-refresh, on retry and from the new-activities button. Items appear in a paged lazy list
 * inside MessagesContainer, which supplies the action handler and the id of the message to blink.
 * Taps are sent to ThreadNavigator or ChatNavigator, depending on whether the message is a reply.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import androidx.activity.ComponentActivity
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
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
import connection.ConnectionStatusBar as StatusBanner
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import com.dordavel.channel.desk.android.model.enumerate.BottomScrollPosition
import com.dordavel.channel.desk.android.model.loading.IdleState
import activities.item.ActivityListItem
import activities.item.UnauthorizedActivityListItem
import app.messages.container.MessagesContainer
import activities2.ActivitiesMetadata
import activities2.ActivitiesScreenState
import activities2.ActivityChatItem
import activities2.PlainFeedItem
import app.icons.jumpToLatest
import app.icons.Profile
import app.component.LoadingBox as LoadStateLayout
import loading.TopLoadingBar as LoadingOverlay
import app.util2.LocalComponentActivity
import log.content.ChatMessageItem as MessageItem
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.profile.launch.ProfileIntentFactory
import app.extensions.rememberLazyColumnBottomPosition
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.theme.DeskIcons
import app.ui.theme.BezierTheme as DeskTheme
import thread.intent.ThreadIntentFactory

/**
 * Extension composable whose receiver supplies channelId and managerId. A default viewModel()
 * gives one ActivitiesViewModel per owner, so recompositions reuse the same instance and its
 * flows.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun ChannelManagerEntity.ActivitiesScreen(
    onBack: () -> Unit = {},
    viewModel: ActivitiesViewModel = viewModel()
) {
    // Named alias for the receiver, so the callback lambdas below can pass it to the helper
    // functions.
    val channelManager = this
    val activity = LocalComponentActivity.current
    val state by viewModel.state.collectAsState()
    val isLoading by viewModel.translatingFlow.collectAsState()
    // refreshing is always false, so the spinner only follows the drag and then retracts. Progress
    // after the refresh starts is shown by LoadingOverlay, driven by isLoading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = { connectManager(viewModel, channelManager) }
    )
    // Only an IdleState carries screen data. Any other load state, such as loading or error, hides
    // the new-activities button.
    val hasNew = (state as? IdleState<ActivitiesScreenState>)?.value?.showNewActivities ?: false
    // Keyed on both ids, so the metadata object changes only when the channel or manager changes.
    // That keeps the LaunchedEffect below from calling init again on every recomposition.
    val metadata = remember(channelManager.channelId, channelManager.managerId) {
        ActivitiesMetadata(channelManager.channelId, channelManager.managerId)
    }
    val bannerState by viewModel.bannerState.collectAsStateWithLifecycle()
    // Runs init on first composition and again whenever the view model instance or the metadata
    // identity changes. The running coroutine is cancelled and restarted in that case.
    LaunchedEffect(viewModel, metadata) {
        viewModel.init(metadata)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Both banner callbacks end in the same viewModel.refresh().
        StatusBanner(bannerState, { refreshChannels(viewModel) }, { refreshManagers(viewModel) })
        GlobalNavigation(
            properties = GlobalNavigationProperties(),
            onBackClick = onBack,
            title = ActivitiesScreenComposables.globalNavigation,
            actions = {
                button(DeskIcons.Profile.imageVector, onClick = { openManagerProfile(activity, channelManager) })
            }
        )
        // LoadStateLayout renders the content lambda with the unwrapped screen state. Its retry
        // callback re-initializes through connectManager.
        LoadStateLayout(
            state,
            Modifier
                .weight(1f)
                .background(DeskTheme.colors.background),
            { connectManager(viewModel, channelManager) }
        ) { screenState ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DeskTheme.colors.background)
                    .systemBarsPadding()
                    .pullRefresh(pullRefreshState)
            ) {
                // With no items, a full-size Box with the empty notice takes the list's place, with
                // overscroll effects turned off.
                if (screenState.items.isEmpty()) {
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        Box(modifier = Modifier.fillMaxSize()) { ActivitiesScreenComposables.screenContent() }
                    }
                } else {
                    // The list state is remembered inside this branch. When the feed becomes empty
                    // and then fills again, the scroll position starts over from the top.
                    val listState = rememberLazyListState()
                    val bottomScrollPosition: BottomScrollPosition = rememberLazyColumnBottomPosition(listState)
                    // Load the next page once the list is scrolled to (or near) its bottom
                    LaunchedEffect(bottomScrollPosition) {
                        // The effect is keyed on the position value, so it fires only when the
                        // position changes. Resting at the bottom does not fetch again. Moving
                        // from AlmostBottom to OnBottom calls fetchNextMessages twice, so the view
                        // model must tolerate a repeated call.
                        when (bottomScrollPosition) {
                            BottomScrollPosition.OnBottom, BottomScrollPosition.AlmostBottom -> {
                                viewModel.fetchNextMessages()
                            }
                            else -> {}
                        }
                    }
                    // The container gets the ids and the view model, plus an empty lambda for its
                    // fourth parameter. It returns an action handler and a container state to the
                    // content lambda.
                    MessagesContainer(
                        metadata.channelId,
                        metadata.myManagerId,
                        viewModel,
                        {},
                        onMessageAction = { actionHandler, item -> actionHandler.openItemDetail(item) },
                        onMessageClick = { item -> openMessage(activity, channelManager, item) },
                        content = { actionHandler, containerState ->
                            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState,
                                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp)
                                ) {
                                    // Items are keyed by their own key, so rows keep their
                                    // identity and state when new pages are appended.
                                    items(screenState.items, key = { it.uuid }) { item ->
                                        when (item) {
                                            is ActivityChatItem -> {
                                                // isPressed is true only for the row whose message id
                                                // matches the container's pressed message id.
                                                // Tapping a row sends the same message action that
                                                // the container's onMessageAction would send.
                                                ActivityListItem(
                                                    item = item,
                                                    myManagerId = channelManager.managerId,
                                                    isPressed = containerState.pressedMessageId == item.chatMessageItem.messageId,
                                                    actionHandler = actionHandler,
                                                    onChatClick = {
                                                        actionHandler.openItemDetail(item.chatMessageItem)
                                                    }
                                                )
                                            }
                                            is PlainFeedItem -> {
                                                // Plain feed items all render the same unauthorized
                                                // placeholder; the item's own data is not used.
                                                UnauthorizedActivityListItem()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
                // Button that reloads the feed when new activities are available
                if (hasNew) {
                    // Declared after the list inside the same Box, so the button floats above the
                    // list, 24 dp from the top.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp)
                    ) {
                        // clickable comes before the inner padding, so the padded area is part of
                        // the tap target. The shadow shape with 50 percent corners gives the row
                        // pill-shaped ends.
                        Row(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .shadow(16.dp, RoundedCornerShape(50))
                                .background(DeskTheme.colors.buttonBackground, RoundedCornerShape(50))
                                .clickable { selectManager(viewModel, channelManager) }
                                .padding(start = 14.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            Text(
                                localizedString(Strings.activities.feed.newActivities),
                                color = DeskTheme.colors.buttonText,
                                fontSize = 14.sp
                            )
                            Icon(
                                DeskIcons.jumpToLatest.imageVector,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = DeskTheme.colors.buttonIcon
                            )
                        }
                    }
                }
                // Placed after the list and the button, so the overlay draws over both while
                // isLoading is true.
                LoadingOverlay(isLoading)
                // Added last so it draws over everything and aligns to the top centre of the
                // pull-refresh Box.
                PullRefreshIndicator(
                    refreshing = false,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = DeskTheme.colors.indicatorBackground,
                    contentColor = DeskTheme.colors.indicatorContent
                )
            }
        }
    }
}

/**
 * Banner callback for channels. It does the same thing as refreshManagers below.
 */
private fun refreshChannels(viewModel: ActivitiesViewModel) {
    viewModel.refresh()
}

private fun refreshManagers(viewModel: ActivitiesViewModel) {
    viewModel.refresh()
}

/**
 * Builds fresh metadata from the receiver's ids on each call, and does the same as selectManager.
 * It is used both for pull-to-refresh and for load-state retry.
 */
private fun connectManager(
    viewModel: ActivitiesViewModel,
    channelManager: ChannelManagerEntity
) {
    viewModel.init(ActivitiesMetadata(channelManager.channelId, channelManager.managerId))
}

private fun selectManager(
    viewModel: ActivitiesViewModel,
    channelManager: ChannelManagerEntity
) {
    viewModel.init(ActivitiesMetadata(channelManager.channelId, channelManager.managerId))
}

/**
 * Opens the profile of the manager this feed belongs to, in the channel given by channelManager.
 */
private fun openManagerProfile(
    activity: ComponentActivity,
    channelManager: ChannelManagerEntity
) {
    // The launcher is built for the channel and manager ids and opens that manager's profile.
    ProfileIntentFactory.createLauncher(activity, channelManager.channelId, channelManager.managerId)
        .launch(channelManager.managerId)
}

// Replies open inside their thread; root messages open in the chat itself
private fun openMessage(
    activity: ComponentActivity,
    channelManager: ChannelManagerEntity,
    item: MessageItem
) {
    // A message whose rootMessageId equals its own id is a root, so it takes the chat branch. For
    // example, root "a" with id "b" opens thread "a" and highlights "b". The channel id comes from
    // the item, while the manager id comes from the screen's receiver.
    if (item.rootMessageId != null && item.rootMessageId != item.messageId) {
        val navigator = ThreadIntentFactory.createLauncher(
            activity,
            item.channelId,
            channelManager.managerId,
            item.chatType,
            item.chatId
        )
        // The condition above has already ensured rootMessageId is non-null on this path.
        val rootMessageId = item.rootMessageId!!
        navigator.startWithExtras(rootMessageId) {
            // The reply the opened thread highlights and scrolls to.
            it.setMessageId(item.messageId)
        }
    } else {
        ChatIntentFactory.createLauncher(
            activity,
            item.channelId,
            channelManager.managerId,
            item.chatType,
            item.chatId
        ).launchWith {
            // The same highlighted message as the thread path, in the chat itself.
            it.setMessageId(item.messageId)
        }
    }
}
