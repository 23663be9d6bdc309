/*
 * Adapts a collector of watch types so it can receive managers, forwarding each manager's default
 * group watch in order.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the manager's default group watch type, or null when there is no manager. */
class ManagerWatchCollector(
  private val collector: FlowCollector<WatchType?>
) : FlowCollector<Manager?> {
  override suspend fun emit(value: Manager?) {
    // A null manager becomes a null watch type rather than being skipped.
    collector.emit(value?.defaultGroupWatch)
  }
}
