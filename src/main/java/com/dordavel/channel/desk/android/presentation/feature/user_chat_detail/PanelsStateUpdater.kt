/*
 * Rebuilds the chat detail screen state from the latest panel inputs. It asks the view model to
 * build panel items from the configured defaults and snippet hooks, then replaces the view model's
 * UI state with a Loaded state. That state combines the top bar fields from the GNB state with the
 * new panels.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.ChatHistoryPanelState
import chathistory.HistoryPanelState
import app.chat.panel.NaverOrdersState
import panel.PanelConfig
import app.chat.panel.PanelState
import app.snippet.model.SnippetHookInfo
import app.userinfo.EventsState
import app.userinfo.UserInfoState
import com.dordavel.channel.desk.android.model.response.TorviLinConfigResponse
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import ordersPanel.OrdersState

internal class PanelsStateUpdater(
    private val viewModel: TorviLinViewModel,
    private val response: TorviLinConfigResponse,
    private val snippetHookInfos: Map<String, SnippetHookInfo>,
) {

    /**
     * Each call is a full rebuild. Every state argument is passed through to build the panels, and
     * all earlier Loaded fields except the bottom sheet are replaced, so callers must pass the
     * latest value of each input.
     */
    suspend operator fun invoke(
        gnbState: TorviLinViewModel.GnbState,
        panelState: PanelState,
        naverOrdersState: NaverOrdersState,
        userInfoState: UserInfoState,
        eventsState: EventsState,
        chatHistoryState: ChatHistoryPanelState,
        historyPanelState: HistoryPanelState,
        ordersState: OrdersState?,
        panelConfig: PanelConfig,
    ) {
        // response.panelItems and snippetHookInfos are fixed at construction, so only the state
        // arguments change the result between calls.
        val panels = viewModel.buildPanelItemsFor(
            defaults = response.panelItems,
            hookMap = snippetHookInfos,
            panelState = panelState,
            naverOrdersState = naverOrdersState,
            userInfoState = userInfoState,
            eventsState = eventsState,
            chatHistoryState = chatHistoryState,
            historyPanelState = historyPanelState,
            ordersState = ordersState,
            panelConfig = panelConfig,
        )
        // update reruns the lambda if uiState changed concurrently, so the bottom sheet read from
        // current is the one being replaced. A Loading or any non-Loaded state becomes Loaded with
        // the sheet hidden.
        viewModel.uiState.update { current ->
            ChatDetailState.Loaded(
                chatHeaderTitle = gnbState.chatHeaderTitle,
                channelMedium = gnbState.channelMedium,
                isUserBlocked = gnbState.isUserBlocked,
                isUserOnline = gnbState.isUserOnline,
                panelStates = panels.toImmutableList(),
                // Keep the current bottom sheet if the state was already loaded
                bottomSheetState = (current as? ChatDetailState.Loaded)
                    ?.bottomSheetState
                    ?: ChatDetailState.Loaded.BottomSheetState.HideBottomSheet,
            )
        }
    }
}
