/*
 * Runs the view model's meet event history subscription each time it is invoked with a
 * socket-connected event.
 */
package app.usercall

import app.socket2.ConnectionState

internal class ViewModelInitAction(
    private val viewModel: UserCallViewModel,
) : suspend (ConnectionState.SocketConnectedEvent) -> Unit {
    override suspend fun invoke(event: ConnectionState.SocketConnectedEvent) {
        viewModel.subscribeAlmeMexEventHistories()
    }
}
