/*
 * Adapts a stream of chat pages into a stream of their chat ids, giving one id per page in the
 * same order.
 */
package app.presentation.group

import app.group.ChatKey
import app.group.GroupBundle
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatIdFlow(
    private val upstream: Flow<ChatViewModel<ChatKey,Group,GroupBundle>.ChatPage>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The upstream is collected anew for each collector.
        upstream.collect(ChatIdFlowCollector(collector))
    }
}
