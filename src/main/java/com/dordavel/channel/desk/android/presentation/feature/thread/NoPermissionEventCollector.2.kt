/*
 * Starts coroutines in the caller's producer scope that push permission actions for a thread into
 * it. One collector runs for every chat type, and a second runs only for group chats. Both are
 * children of that scope, so cancelling the scope cancels them.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import channel.thread.ThreadMetadata
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Permission
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope

/**
 * Launches the collection of no-permission events for a thread.
 *
 * Group chats additionally collect group-specific events.
 * All events are sent to the given producer scope.
 */
internal class NoPermissionEventCollector(
    private val viewModel: ThreadViewModel,
    private val thread: ThreadMetadata
) {
  /**
   * @param collector The producer scope to send events to
   */
  operator fun invoke(collector: ProducerScope<Permission.Action>) {
    // Permission events for every chat type
    collector.launch {
      NoPermissionActionCollector(
          viewModel = viewModel,
          collector = collector,
          thread = thread,
      ).invoke()
    }

    // Group-specific permission events
    if (thread.chatType == ChatType.Group) {
      // This is a separate coroutine, so the group collector runs at the same time as the general
      // one instead of after it.
      collector.launch {
        NoPermissionFlowCollector(
            viewModel = viewModel,
            thread = thread,
            collector = collector,
        ).invoke()
      }
    }
  }
}
