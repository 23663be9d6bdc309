/*
 * The thread id that the thread screen knows of. Created sets it and Deleted clears it.
 */
package threadstate

import threadevent.ThreadIdEvent

data class ThreadIdState(
    val threadId: String? = null,
) {
    fun reduce(event: ThreadIdEvent): ThreadIdState = when (event) {
        is ThreadIdEvent.Created -> copy(threadId = event.threadId)
        ThreadIdEvent.Deleted -> copy(threadId = null)
    }
}
