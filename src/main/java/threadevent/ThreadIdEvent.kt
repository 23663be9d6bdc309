/*
 * What changes the thread id of the thread screen: the thread was created by the first reply, or
 * its chat was deleted.
 */
package threadevent

sealed interface ThreadIdEvent {
    data class Created(val threadId: String) : ThreadIdEvent

    data object Deleted : ThreadIdEvent
}
