/*
 * Base for queued work, holding a name, a cancel flag, the next run time and a link to at most one
 * queue.
 */
package app.taskqueue

/**
 * Base class for a task that can be run via a [TaskQueue].
 */
abstract class QueuedTask(val name: String, val cancelable: Boolean = true) {
    /**
     * The queue that the task is attached to.
     */
    var queue: TaskQueue? = null
        private set

    /**
     * The next time the task will execute.
     */
    var nextExecuteNanos: Long = -1

    /**
     * Does work in the task.
     *
     * This method is overridden in a subclass to provide the task's behavior.
     */
    abstract fun execute(): Long

    /**
     * Returns the name of the task.
     *
     * @return the name of the task
     */
    override fun toString(): String = name

    /**
     * Attaching again to the same queue does nothing. A different queue while already attached
     * throws IllegalStateException, and nothing here clears the link.
     */
    fun attachToQueue(queue: TaskQueue) {
        if (this.queue === queue) return
        val currentQueue = this.queue
        check(currentQueue == null) { "task is in multiple queues" }
        this.queue = queue
    }
}
