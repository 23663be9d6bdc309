/*
 * Gets the channel's bill-setting flow through the view model's use case and relays every value it
 * emits to the collector unchanged.
 */
package app.chat.lounge

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ItemsFlatMapLatest(
    private val viewModel: UserChatsLoungeViewModel
){
    suspend operator fun invoke(collector: FlowCollector<Any?>, channelId: String) {
        val additionalCollector = viewModel.getChannelBillSettingFlowUseCase()(channelId)

        collector.emitAll(additionalCollector)
    }
}
