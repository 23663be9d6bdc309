/*
 * Turns a stream of ChatState into a stream of IdleState-wrapped ProvidedChatState by collecting
 * the upstream through a private adapter collector. States are skipped until
 * messageItemsInitialized is true. Each emitted state merges sending, message and invite items and
 * sorts them by createdAt, then key. For user chats it also applies log folding.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.ProvidedChatState
import com.dordavel.channel.desk.android.model.loading.IdleState
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.chat.state.ChatBundle
import app.chat.state.ChatMetadata
import io.channel.desk.android.domain.entity.Chat

class ChatStateFlow(private val upstream: Flow<ChatStatePrototype<*, *, *>>) : Flow<IdleState<ProvidedChatState<*, *, *>>> {

  override suspend fun collect(collector: FlowCollector<IdleState<ProvidedChatState<*, *, *>>>) {
    upstream.collect(ChatStateCollector(collector))
  }

  private class ChatStateCollector(private val collector: FlowCollector<IdleState<ProvidedChatState<*, *, *>>>) :
    FlowCollector<ChatStatePrototype<*, *, *>> {

    override suspend fun emit(value: ChatStatePrototype<*, *, *>) {
      val emit = when {
        value.messageItemsInitialized -> {
          // Pending items are shown only when there is no next page. Any item whose requestId
          // already appears as a message label is dropped so the same message is not listed twice.
          val sendings = if (value.next != null) emptyList() else {
            val existingLabels = value.messageItems.mapNotNull { it.label }.toSet()
            value.sendingItems.filter { it.requestId !in existingLabels }
          }
          val items = sendings +
            value.messageItems +
            value.inviteItems
          // Ties on createdAt fall back to key. Example: two items created at 100 with keys "a"
          // and "b" come out in the order a, b.
          val sortedItems = items.sortedWith(compareBy(CreatedAtSelector, KeySelector))
          // Log folding runs only for user chats and uses the per-log states plus the chat's
          // default fold setting. Other chat types keep every sorted item.
          val filterItems = if (value.chat.chatType == ChatType.UserChat)
            sortedItems.foldChatLogs(value.logFoldingStates, value.defaultUserChatLogFolded)
          else sortedItems
          IdleState(
            ProvidedChatState<ChatMetadata, Chat, ChatBundle<Chat>>(
              metadata = value.metadata,
              chat = value.chat,
              initChatBundle = value.initChatBundle,
              items = filterItems.toImmutableList(),
              updateEvent = value.updateEvent,
              initialScrollRequest = value.initialScrollRequest,
              fetchKey = value.fetchKey,
              lastReadAt = value.lastReadAt,
              hasPrevious = value.prev != null,
              hasNext = value.next != null,
              alfThreadInfoMap = value.alfThreadMap.toImmutableMap()
            )
          )
        }
        else                   -> null
      }

      if (emit != null)
        collector.emit(emit)
    }
  }
}
