/*
 * Maps a stream of load states to a stream of hasNext flags by collecting the upstream through a
 * private adapter collector. It emits only for values that have an idle ProvidedChatState.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.ProvidedChatState
import app.extensions.idleValueOrNull
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrollToBottomFlow(private val upstream: Flow<LoadState<ProvidedChatState<*, *, *>>>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(ScrollToBottomLoadStateCollector(collector));
  }

  private class ScrollToBottomLoadStateCollector(
    private val collector: FlowCollector<Boolean>
  ) : FlowCollector<LoadState<ProvidedChatState<*, *, *>>> {

    override suspend fun emit(value: LoadState<ProvidedChatState<*, *, *>>) {
      // A value whose idleValueOrNull is null is skipped entirely, so downstream only ever sees
      // real hasNext values.
      value.idleValueOrNull()?.hasNext?.let {
        collector.emit(it)
      }
    }
  }
}
