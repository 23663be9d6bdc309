/*
 * Forwards only idle load states downstream, each turned into a list of chat messages.
 */
package directchat

import app.chat.state.ProvidedChatState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import log.content.ChatMessageItem as ChatMessageItem2

class IdleMessagesCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<List<ChatMessageItem2>>) :
    kotlinx.coroutines.flow.FlowCollector<@JvmSuppressWildcards LoadState<ProvidedChatState<*, *, *>>> {
    override suspend fun emit(value: LoadState<@JvmSuppressWildcards ProvidedChatState<*, *, *>>) {
        if (value is IdleState) {
            // A null value or null items list returns early and emits nothing; items that are not
            // ChatMessageItem2 are dropped, so an idle list without any gives an empty list.
            collector.emit(value.value?.items?.filterIsInstance<ChatMessageItem2>() ?: return)
        }
    }
}
