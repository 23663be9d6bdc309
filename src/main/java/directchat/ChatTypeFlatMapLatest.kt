/*
 * Picks the typing flow for a direct chat's metadata and relays all of its items to the collector.
 */
package directchat

import chat.direct.DirectChatMetadata
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import log.content.TypingMessageItem
import kotlinx.collections.immutable.persistentListOf

class ChatTypeFlatMapLatest(private val viewModel: DirectChatViewModel) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<TypingMessageItem>, chat: DirectChatMetadata?) {
        // Without metadata, one TypingMessageItem is emitted; otherwise typing is observed for the
        // chat's type, ID and own manager.
        val flow = when (val metadata = chat) {
            null -> flowOf(TypingMessageItem(persistentListOf()))
            else -> viewModel.handleTypingSocketUseCase(
                chatType = metadata.chatType,
                chatId = metadata.chatId,
                managerId = metadata.myManagerId,
            )
        }
        // emitAll returns only after the chosen flow completes.
        collector.emitAll(flow)
    }
}
