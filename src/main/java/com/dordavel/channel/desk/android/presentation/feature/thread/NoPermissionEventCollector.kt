/*
 * Watches thread visibility and reports on the action channel which permission blocks a viewer who
 * has not joined the thread. Each visibility value runs one check. Because collectLatest is used,
 * a newer value cancels a check that is still running. The channel gets null when the thread is
 * not publicly visible, and TeamChatRead when read access is not full.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import io.channel.desk.android.domain.model.Permission
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import permission.PermissionUseCase
import channel.thread.ThreadMetadata
import channel.thread.ThreadVisibility
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope

class NoPermissionActionCollector(
    private val visibilityChannel: ReceiveChannel<ThreadVisibility>,
    private val permissionUseCase: PermissionUseCase,
    private val actionChannel: SendChannel<Permission.Action?>,
    private val metadata: ThreadMetadata,
) {
    suspend operator fun invoke(): suspend CoroutineScope.() -> Unit {
        return {
            // Viewers who have joined are skipped before any check, so they never cause a send.
            visibilityChannel
                .receiveAsFlow()
                .collectLatest { visibility ->
                    if (visibility.joined) return@collectLatest
                    @Suppress("RedundantSuspendModifier")
                    runCatching {
                        // When the thread is not publicly visible, null is sent without any
                        // permission lookup.
                        if (!visibility.publicVisible) {
                            actionChannel.send(null)
                        } else {
                            val permission = permissionUseCase
                                .check(metadata.channelId, Permission.Action.TeamChatRead)
                            // A null permission and a narrower scope are handled alike: both
                            // differ from All and send TeamChatRead. Scope All sends nothing.
                            if (permission?.scope != Permission.Scope.All) {
                                actionChannel.send(Permission.Action.TeamChatRead)
                            }
                        }
                    }.onFailure {
                        // Cancellation is passed on; any other failure counts as missing read permission.
                        if (it is CancellationException) throw it
                        actionChannel.send(Permission.Action.TeamChatRead)
                    }
                }
        }
    }
}

/*
 * Starts coroutines in the caller's producer scope that push permission actions for a thread into
 * it. One collector runs for every chat type, and a second runs only for group chats. Both are
 * children of that scope, so cancelling the scope cancels them.
 */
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
      ).invoke().invoke(this)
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
        ).invoke().invoke(this)
      }
    }
  }
}
