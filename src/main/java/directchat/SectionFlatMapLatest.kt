/*
 * Relays every value of a PrototypeChatMetaFlow built from the view model and the given section,
 * suspending until that flow completes.
 */
package directchat

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel.ChatSession2
import kotlinx.coroutines.flow.emitAll

class SectionFlatMapLatest(private val viewModel: DirectChatViewModel) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, section: ChatSession2) {
        collector.emitAll(PrototypeChatMetaFlow(viewModel, section))
    }
}
