/*
 * Cold flow that emits, in upstream order and without buffering, only the upstream sessions
 * accepted by UnreadSessionFilterCollector.
 */
package directchat

import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnreadSessionFlow(
    private val upstream: Flow<ChatSession>
) : Flow<ChatSession> {

    override suspend fun collect(collector: FlowCollector<ChatSession>) {
        upstream.collect(UnreadSessionFilterCollector(collector))
    }

}
