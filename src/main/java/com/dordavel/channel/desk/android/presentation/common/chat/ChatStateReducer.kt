/*
 * Applies one chat action to an immutable ChatState and returns the next state without changing
 * the input. Each branch copies the state and replaces only the fields it touches. Maps and lists
 * are rebuilt with plus or filterNot. Alf threads are keyed by root message id, and log fold
 * states are keyed by log message id. ChatStateFlow later merges the invite, sending and message
 * lists into one list.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2
import app.chat.state.AlfThread
import app.extensions.replaceMatching
import io.channel.desk.android.domain.model.ir.visitor.transformer.LocalizedManagerMentionTransformer

object ChatStateReducer
{
  fun reduce(action: ChatAction2, state: ChatStatePrototype<*, *, *>): ChatStatePrototype<*, *, *>
  {
    return when (action) {
      is ChatAction2.AddAlfThreadDelta -> {
        // A delta with no root message id starts or extends a thread keyed by its own id. Example:
        // deltas d1 then d2 for id m1, both with no root, leave thread m1 with deltas[m1] = [d1,
        // d2] and with the message carried by the latest delta stored under its message id.
        val key = action.messageDelta.rootMessageId ?: action.messageDelta.id
        val thread = state.alfThreadMap[key] ?: AlfThread(mapOf(), mapOf())
        val newMessages = thread.messages + (action.messageDelta.message.id to action.messageDelta.message)
        val newDeltas = (thread.deltas[action.messageDelta.id] ?: emptyList()) + action.messageDelta.delta
        val newThread = thread.copy(messages = newMessages, deltas = thread.deltas + (action.messageDelta.id to newDeltas))
        state.copy(alfThreadMap = state.alfThreadMap + (key to newThread))
      }
      is ChatAction2.AddAlfThreadMessage -> {
        // A message without a root message id is not a thread reply, so the state is returned
        // unchanged.
        val key = action.message.rootMessageId ?: return state
        val thread = state.alfThreadMap[key] ?: AlfThread(mapOf(), mapOf())
        val newThread = thread.copy(messages = thread.messages + (action.message.id to action.message))
        state.copy(alfThreadMap = state.alfThreadMap + (key to newThread))
      }
      is ChatAction2.UnfoldLog -> {
        state.copy(logFoldingStates = state.logFoldingStates + (action.logMessageId to LogFoldingState.UNFOLD))
      }
      is ChatAction2.FoldLog -> {
        state.copy(logFoldingStates = state.logFoldingStates + (action.logMessageId to LogFoldingState.FOLD))
      }
      ChatAction2.ClearChat -> {
        state.copy(messageItemsInitialized = true)
      }
      ChatAction2.RefreshChat -> {
        state.copy(canFetchPrevious = false)
      }
      ChatAction2.ResetChat -> {
        state.copy(canFetchNext = false)
      }
      is ChatAction2.AddInviteItems -> {
        state.copy(inviteItems = state.inviteItems + action.items)
      }
      is ChatAction2.DeleteInviteItem -> {
        state.copy(inviteItems = state.inviteItems.filterNot { it.key == action.itemKey })
      }
      is ChatAction2.AddSendingItems -> {
        state.copy(
          sendingItems = state.sendingItems.replaceMatching(
            element = action.item.copy(irNode = action.item.irNode
              ?.transform(LocalizedManagerMentionTransformer(action.item.mentionedManagerIdAndNames))),
            condition = SendingItemRequestIdPredicate(action)
          )
        )
      }
      is ChatAction2.DeleteSendingItems -> {
        // Every sending item with this request id is removed, not just the first one.
        state.copy(sendingItems = state.sendingItems.filterNot { it.requestId == action.item.requestId })
      }
      is ChatAction2.EnableFetchNext -> {
        state.copy(next = action.next, canFetchNext = true)
      }
      is ChatAction2.EnableFetchPrevious -> {
        state.copy(prev = action.previous, canFetchPrevious = true)
      }
      is ChatAction2.UpdateChat -> {
        state.copy(chat = action.chat)
      }
      is ChatAction2.UpdateMessages -> {
        state.copy(
          messageItems = action.messageItems,
          messageItemsInitialized = action.messageItems.isNotEmpty(),
          updateEvent = action.updateEvent,
          lastReadAt = action.lastReadAt,
          prev = action.prev,
          next = action.next
        )
      }
    }
  }
}
