/*
 * Collector that calls the view model's onRead with the metadata fixed at construction for every
 * session it receives. The content of each session is never read.
 */
package directchat

import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.FlowCollector
import chat.direct.DirectChatMetadata

internal class SessionCollector(
    private val viewModel: DirectChatViewModel,
    private val metadata: DirectChatMetadata,
) : FlowCollector<ChatSession> {

    override suspend fun emit(value: ChatSession) {
        handleSession(value)
    }

    private suspend fun handleSession(session: ChatSession) {
        viewModel.onRead(metadata)
    }

}
