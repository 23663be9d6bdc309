/*
 * For one channel and manager, fetches the paid state, recommended users and call numbers once,
 * then combines four live flows into idle history states that are forwarded to the collector. The
 * one-shot values are captured before combining, so they stay fixed while the combined flow runs.
 * Only tutorial, availability, meet history and masking updates cause a new emission, and nothing
 * is emitted until all four flows have produced a value.
 */
package app.usercall

import app.usercall.UserCallViewModel.UserCallState
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import com.dordavel.channel.desk.android.model.loading.IdleState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

/**
 * Build IdleStage from channel, manager, tutorial state, paid state, and meet histories
 */
internal suspend fun StateFlatMapper(
    viewModel: UserCallViewModel,
    collector: FlowCollector<IdleState<HistoryState>>,
    key: ChannelIdState
) {
    val channelId = key.channelId
    val managerId = key.managerId

    val paidState = viewModel.getPaidStateUseCase.invoke(channelId)
    val recommendedUsers = viewModel.getMeetHistoryUserChatRecommendationsUseCase
        .invoke(channelId, managerId)
        .toImmutableList()
    val callNumbers = viewModel.getChannelCallNumbersRequestUseCase
        .getCallNumbers2(channelId, managerId)
        .toImmutableList()

    // onStart first emits the tutorial-completed value read from the use case, so combine has an
    // initial tutorial value without waiting for a completion event.
    val tutorialFlow: Flow<Boolean> = viewModel.callTutorialCompletedEvents
        .onStart { MeetStateEmitter(viewModel, this, channelId) }

    val loadStateFlow = viewModel.callAvailabilityMutable
    // Non-Emitted history states are dropped here, which is what lets the combine lambda cast the
    // history state to Emitted.
    val meetHistoryFlow = FilteredStateFlow(viewModel.almeMexHistoryState)
    val maskingFlow = viewModel.getMaskingStateFlowUseCase.invoke(channelId)

    val combinedFlow = combine(tutorialFlow, loadStateFlow, meetHistoryFlow, maskingFlow) {
        isUserCallTutorialCompleted, isAvailable, meetHistoryState, maskingState ->
        combineIdleState(
            isUserCallTutorialCompleted,
            isAvailable,
            meetHistoryState as UserCallState.Emitted,
            maskingState,
            viewModel,
            channelId,
            managerId,
            recommendedUsers,
            paidState,
            callNumbers,
        )
    }

    collector.emitAll(combinedFlow)
}
