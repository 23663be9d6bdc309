/*
 * Narrows a direct-chat flow to chats with exactly one manager, using a fresh
 * SingleManagerDirectChatCollector per collection.
 */
package directchat

import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.Flow

class SingleManagerDirectChatFlow(private val upstream: Flow<DirectChat>) : Flow<DirectChat> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<DirectChat>) {
        upstream.collect(SingleManagerDirectChatCollector(collector))
    }
}
