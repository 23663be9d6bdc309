/*
 * Emits the channel's tutorial-completed flag, read once from the use case, into the given
 * collector.
 */
package app.usercall

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MeetStateEmitter(
    viewModel: UserCallViewModel,
    collector: FlowCollector<Boolean>,
    channelId: String
) {
    collector.emit(
        viewModel.isUserCallTutorialCompletedUseCase.invoke(channelId)
    )
}
