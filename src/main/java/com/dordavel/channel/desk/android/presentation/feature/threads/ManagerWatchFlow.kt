/*
 * Maps a manager flow to a flow of default group watch types by wrapping each downstream collector
 * in a ManagerWatchCollector.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManagerWatchFlow(
  private val upstream: Flow<Manager>
) : Flow<WatchType?> {
  /**
   * The upstream type is non-null, so no null watch type comes out of this flow.
   */
  override suspend fun collect(collector: FlowCollector<WatchType?>) {
    upstream.collect(ManagerWatchCollector(collector))
  }
}
