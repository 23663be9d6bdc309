/*
 * Wraps a flow of load states as a flow of message lists; each collection subscribes to the source
 * anew and routes every state through IdleMessageFilterCollector.
 */
package app.presentation.group

import app.chat.state.ProvidedChatState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import log.content.ChatMessageItem as ChatMessageItem2

class IdleMessagesFlow(
    private val source: Flow<LoadState<ProvidedChatState<*, *, *>>>
) : Flow<List<ChatMessageItem2>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessageItem2>>) {
        source.collect(
            IdleMessageFilterCollector(collector)
        )
    }
}
