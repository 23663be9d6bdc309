/*
 * Adapts a message-list collector to receive load states, forwarding only idle states and reducing
 * their items to ChatMessageItem2 entries.
 */
package app.presentation.group

import app.chat.state.ProvidedChatState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.FlowCollector
import log.content.ChatMessageItem as ChatMessageItem2

class IdleMessageFilterCollector(
    private val collector: FlowCollector<List<ChatMessageItem2>>
) : FlowCollector<@JvmSuppressWildcards LoadState<ProvidedChatState<*, *, *>>> {

    override suspend fun emit(value: LoadState<@JvmSuppressWildcards ProvidedChatState<*, *, *>>) {
        if (value is IdleState<ProvidedChatState<*, *, *>>) {
            // A null value or item list emits nothing; otherwise the filtered list is emitted,
            // even when it is empty.
            value.value?.items?.let { chatItems ->
                collector.emit(chatItems.filterIsInstance<ChatMessageItem2>())
            }
        }
    }
}
