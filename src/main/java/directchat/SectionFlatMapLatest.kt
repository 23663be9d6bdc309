/*
 * Relays every profile and page pair that the view model's prototypeChatMetaFlow builds for the
 * given page, suspending until that flow completes.
 */
package directchat

import chat.direct.DirectChatBundle
import chat.direct.DirectChatMetadata
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class SectionFlatMapLatest(private val viewModel: DirectChatViewModel) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, section: ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>.ChatPage) {
        collector.emitAll(flow { with(viewModel) { prototypeChatMetaFlow(section) } })
    }
}
