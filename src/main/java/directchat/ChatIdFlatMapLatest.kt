/*
 * Relays every value of the view model's manager flow for the given chat ID.
 */
package directchat

import kotlinx.coroutines.flow.emitAll

class ChatIdFlatMapLatest(private val viewModel: DirectChatViewModel) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, chatId: String) {
        collector.emitAll(viewModel.managerFlowUseCase(chatId))
    }
}
