/*
 * Turns a neighbor cursor result into a message event; only Previous and Next pass on the
 * deferred, which their apply completes.
 */
package app.keys

import kotlinx.coroutines.CompletableDeferred

fun MessageNeighbor.toMessageEvent(deferred: CompletableDeferred<Unit>?): MessageEvent =
  when (this) {
    is MessageNeighbor.Both -> MessageEvent.SetMessages(prev, next)
    is MessageNeighbor.Previous -> MessageEvent.AddPrevMessages(prev, deferred)
    is MessageNeighbor.Next -> MessageEvent.AddNextMessages(next, deferred)
  }
