/*
 * Collector that passes a session downstream only when isGreaterThan(0) holds for its unread
 * value. Any other session is dropped without notice.
 */
package directchat

import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.FlowCollector
import app.extensions.isGreaterThan

internal class UnreadSessionFilterCollector(
    private val downstream: FlowCollector<ChatSession>
) : FlowCollector<ChatSession> {

    override suspend fun emit(value: ChatSession) {
        if (value.unread.isGreaterThan(0)) {
            downstream.emit(value)
        }
    }

}
