/*
 * Turns a channel id into the socket-connection flow wrapped by BadgeFlow and forwards all its
 * values to the given collector.
 */
package app.chat.lounge

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SearchResultsFlatMapLatest(
    private val viewModel: UserChatsLoungeViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, channelId: String) {
        val socketConnectionFlow = viewModel.getSocketConnectedListenerUseCase()(channelId)
        val socketConnectedFlow = BadgeFlow(socketConnectionFlow, channelId)

        // emitAll keeps this call suspended for as long as the wrapped flow keeps emitting.
        collector.emitAll(socketConnectedFlow)
    }
}
