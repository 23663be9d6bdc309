/*
 * For given thread metadata, looks up the flow of the manager with myManagerId and forwards that
 * manager's default group watch types to the outer collector, via ManagerWatchFlow.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.thread.ThreadsMetadata
import io.channel.desk.android.domain.enumerate.WatchType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Switches to the default watch type of the current manager whenever the metadata changes. */
class FlatMapLatestManagerWatch(private val viewModel: ThreadsViewModel) {
  suspend operator fun invoke(
    collector: FlowCollector<WatchType?>,
    threadMetadata: ThreadsMetadata
  ) {
    // emitAll returns only when the manager flow completes.
    collector.emitAll(
      flow = ManagerWatchFlow(
        viewModel.getManagerFlowUseCase.invoke(
          threadMetadata.myManagerId
        )
      )
    )
  }
}
