/*
 * Keeps a running chat-tag count from bus events and emits whether the count is zero or below.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ChatTagBus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ChatTagCountFilter(
    private val count: Ref.IntRef,
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ChatTagBus> {
    /**
     * The count lives in a shared IntRef, so its value carries over between events and is visible
     * to whoever holds the ref.
     */
    override suspend fun emit(value: ChatTagBus) {
        when (value.messageAction) {
            MessageAction.Create -> count.element++
            MessageAction.Delete -> count.element--
            else -> Unit
        }
        // Every event emits, even one that leaves the count unchanged; from 0, Create then Delete
        // emits false then true.
        collector.emit(count.element <= 0)
    }
}
