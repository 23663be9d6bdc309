/*
 * For each connection event, loads the meet histories for the view model's channel and manager and
 * emits the bundles as Emitted, the only state FilteredStateFlow lets through.
 */
package app.usercall

import account.socket.ConnectionEvent
import app.usercall.UserCallViewModel.UserCallState

internal class MeetHistoryLoader(
    private val viewModel: UserCallViewModel,
) : suspend (ConnectionEvent) -> Unit {
    override suspend fun invoke(event: ConnectionEvent) {
        val channelIdState = viewModel.fetchDataState()
        val response = viewModel.getAlmeMexHistoriesUseCase
            .invoke(channelIdState.channelId, channelIdState.managerId, null)
        viewModel.almeMexHistoryState
            .emit(UserCallState.Emitted(response.bundles))
    }
}
