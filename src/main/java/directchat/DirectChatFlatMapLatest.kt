/*
 * Relays every dynamic parameter from the view model's placeholder for a profile's name to
 * the collector.
 */
package directchat

import app.chat4.ChatProfileItem
import kotlinx.coroutines.flow.emitAll

class DirectChatFlatMapLatest(private val viewModel: DirectChatViewModel) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<app.composer.MobiusDynamicParam?>, value: ChatProfileItem) {
        // A null name is passed as an empty string, and emitAll suspends until that flow
        // completes.
        collector.emitAll(viewModel.generateMobiusDynamicParamUseCase.createPlaceholder(value.name ?: ""))
    }
}
