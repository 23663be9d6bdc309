/*
 * The multi-channel setting screen: a navigation bar with the title and a close action, the
 * assign-status summary (assigned chats and meets over all channels) that opens the per-channel
 * assign-status sheet, and the channels whose operator seat is on and off. A tap on a channel, in
 * a list or in the sheet, hands its id to onClickChannel; Dismiss closes through onClickCloseIcon.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.renderNavigation
import app.component.LoadingBox
import app.icons.Cancel
import app.ui.theme.BezierIcons
import assignstatus.AssignStatusBottomSheet
import assignstatus.ChannelProfileWithOperatorSeatOffGroup
import assignstatus.ChannelProfileWithOperatorSeatOnGroup
import assignstatus.MultiChannelStatusGroup

/**
 * The screen takes content from viewModel.state and navigation from viewModel.events. Taps never
 * call onClickChannel or onClickCloseIcon directly; they go to viewModel.handleEvent, and the
 * callbacks run only when the matching action comes back on events. LoadingBox decides between the
 * loading, error-with-retry and loaded views, and only the loaded state reaches the lambda with
 * uiState.
 */
@Composable
internal fun MultiChannelSettingScreen(
    onClickCloseIcon: () -> Unit,
    onClickChannel: (String) -> Unit,
    viewModel: MultiChannelSettingViewModel = viewModel(),
) {
    // Keyed on Unit, the collector starts once when the screen enters composition, survives
    // recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        // getContentIfNotHandled yields null for an event already handled, so each action
        // navigates at most once.
        viewModel.events.collect { event ->
            when (val action = event.getContentIfNotHandled()) {
                is MultiChannelAction.ChangeChannel -> onClickChannel(action.channelId)
                MultiChannelAction.Dismiss -> onClickCloseIcon()
                MultiChannelAction.Refresh, null -> Unit
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize()) {
        // The back gesture and the cancel button send the same OnCloseClick event.
        renderNavigation(
            onBackClick = { viewModel.handleEvent(ChannelListEvent.OnCloseClick) },
            content = ComposableLambdas.topBarLambda,
        ) {
            button(icon = BezierIcons.Cancel.imageVector) {
                viewModel.handleEvent(ChannelListEvent.OnCloseClick)
            }
        }
        LoadingBox(
            state = state,
            onRetry = { viewModel.handleEvent(ChannelListEvent.OnRetryClick) },
        ) { uiState ->
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                MultiChannelStatusGroup(
                    operatorCount = uiState.totalAssigneeChats,
                    seatCount = uiState.totalMeetChats,
                    onClick = { viewModel.handleEvent(ChannelListEvent.OnBackClick) },
                )
                // The seat-on group is drawn only when channels are present, while the seat-off
                // group below is always drawn.
                if (uiState.activeChannelsPresent) {
                    ChannelProfileWithOperatorSeatOnGroup(
                        channelProfileWithOperatorStatuses = uiState.activeChannels,
                        onItemClick = { viewModel.handleEvent(ChannelListEvent.OnChannelProfileWithOperatorClick(it)) },
                    )
                }
                ChannelProfileWithOperatorSeatOffGroup(
                    channelProfileWithOperatorStatuses = uiState.inactiveChannels,
                    onChannelProfileItemClick = { viewModel.handleEvent(ChannelListEvent.OnChannelProfileWithOperatorClick(it)) },
                )
            }
            // Copying to a local val lets the is check smart-cast it, which a property read cannot
            // guarantee.
            val bottomSheetState = uiState.bottomSheetState
            if (bottomSheetState is MultiChannelSettingUiState.BottomSheetState.ShowAssignStatusBottomSheet) {
                // The sheet is outside the scrolling column, so it does not scroll with the lists;
                // it shows only while the state asks for it.
                AssignStatusBottomSheet(
                    bottomSheetState = bottomSheetState.state,
                    onChannelClick = { viewModel.handleEvent(ChannelListEvent.OnChannelStatusClick(it)) },
                    onDismiss = { viewModel.handleEvent(ChannelListEvent.OnAddClick) },
                )
            }
        }
    }
}
