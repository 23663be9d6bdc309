/*
 * Wraps a load-state flow so that each collection receives only the message lists carried by idle
 * states, with the filtering done by IdleMessagesCollector.
 */
package directchat

import app.chat.state.ProvidedChatState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.Flow
import log.content.ChatMessageItem as ChatMessageItem2

class IdleMessagesFlow(private val upstream: Flow<LoadState<ProvidedChatState<*, *, *>>>) : Flow<List<ChatMessageItem2>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<ChatMessageItem2>>) {
        upstream.collect(IdleMessagesCollector(collector))
    }
}
