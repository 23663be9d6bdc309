/*
 * Turns each user state into history panel states: an empty state yields NotFound, while an active
 * user starts loading that user's chat histories, the manager and the channel billing setting, and
 * combines them into Loaded states passed downstream.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.ChatHistoryPanelState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import user.UserState

internal class HistoriesStateCollector(
    private val flowCollector: FlowCollector<ChatHistoryPanelState>,
    private val viewModel: TorviLinViewModel
) : FlowCollector<UserState> {

    override suspend fun emit(value: UserState) {
        when (value) {
            UserState.NotFound ->
                flowCollector.emit(ChatHistoryPanelState.NotFound)
            is UserState.Loaded -> {
                val channelId = viewModel.channelId
                val managerId = viewModel.managerId
                val userId = value.user.id
                val chatId = viewModel.chatId
                val historiesFlow = viewModel.getCalteVikInfoFlowUseCase(channelId, managerId, userId, chatId)
                val managerFlow = viewModel.getManagerFlowUseCase(managerId)
                val billSettingFlow = viewModel.getChannelBillSettingFlowUseCase
                    .getBillSettingFlow(channelId)

                // combine waits until all three flows have emitted once, then re-emits on each
                // change. collect suspends here, so the next user state is handled only after this
                // combined flow ends. An upstream failure emits Error and ends it.
                combine(historiesFlow, managerFlow, billSettingFlow, ::panelStateCombiner)
                    .catch { panelStateRecover(flowCollector) }
                    .collect(PanelStateForwarder(flowCollector))

            }
        }
    }

}
