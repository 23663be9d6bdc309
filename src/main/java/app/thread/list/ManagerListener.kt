/*
 * Told when a thread's participant list is taken off its screen.
 */
package app.thread.list

interface ManagerListener {
    fun onClosed()
}
