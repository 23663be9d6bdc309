/*
 * For an idle chat session, picks out the message id of a pending scroll request and runs the
 * highlight step inside a new flow, whose items reach the collector. Any other load state yields a
 * single null.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.ScrollRequest
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

// <editor-fold desc="split pending id">
internal suspend fun ChatViewModel<*, *, *>.pendingIdFlatMap(collector: FlowCollector<Any?>, loadState: LoadState<ChatViewModel<*, *, *>.ChatPage>) {
  val flow: Flow<*> = when (loadState) {
    is IdleState -> {
      // Only a pending scroll request carries a message id to highlight
      val pendingId = (loadState.value.scrollRequest as? ScrollRequest.Anchored)
        ?.takeIf { it.pending }
        ?.messageId
      // pendingId is null when the request is not Anchored or is not pending, and
      // HighlightMessageSuspend still runs, receiving null.
      flow { HighlightMessageSuspend(this@flow, pendingId) }
    }
    else -> flowOf(null)
  }
  // The flow is cold, so the highlight step runs only now, while emitAll collects it.
  collector.emitAll(flow)
}

// </editor-fold>

/**
 * The highlight step: emits the pending message id, then null once the view model is asked to
 * clear that message's highlight. A null id is emitted as it is and nothing waits.
 */
internal suspend fun ChatViewModel<*, *, *>.HighlightMessageSuspend(collector: FlowCollector<String?>, pendingId: String?) {
  collector.emit(pendingId)
  if (pendingId != null) {
    clearHighlightIds.first { it == pendingId }
    collector.emit(null)
  }
}
