/*
 * Passes on only the message items of idle load states to the wrapped collector.
 */
package app.userchat2

import app.chat.state.ProvidedChatState
import log.content.ChatMessageItem as ChatMessageItem2
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自动过滤掉非 [ChatMessageItem2] 的消息。
 */
class MessageFilteringCollector<T>(
  private val collector: FlowCollector<List<ChatMessageItem2>>,
) : FlowCollector<LoadState<*>> {
  
  override suspend fun emit(value: LoadState<*>) {
    // Values that are not IdleState, or whose value is null, are dropped and nothing is emitted.
    val state = (value as? IdleState<ProvidedChatState<*, *, *>>)?.value ?: return
    // If the items are null, nothing is emitted. An empty list is emitted as an empty list.
    val items = state.items ?: return
    // Items of any other type are removed before emitting.
    collector.emit(items.filterIsInstance<ChatMessageItem2>())
  }
}
