/*
 * For given thread metadata, builds a cold flow that runs a new ThreadsStateLoader and forwards
 * every screen state it emits to the receiving collector.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.thread.ThreadsMetadata
import app.thread.ThreadsScreenStatePrototype
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** Switches to a freshly loaded screen state flow whenever the metadata changes. */
class FlatMapLatestChatState(private val viewModel: ThreadsViewModel) {
  suspend operator fun FlowCollector<ThreadsScreenStatePrototype>.invoke(threadMetadata: ThreadsMetadata) {
    emitAll(flow {
      // Inside with, invoke resolves against the loader, with this@flow (the inner builder's
      // collector) as receiver.
      with(ThreadsStateLoader(viewModel, threadMetadata)) {
        this@flow.invoke()
      }
    })
  }
}
