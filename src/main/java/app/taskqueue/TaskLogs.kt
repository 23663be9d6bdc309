/*
 * Logs task events at FINE level and formats durations for those lines.
 */
package app.taskqueue

import java.util.logging.Logger

private fun writeLog(
    task: QueuedTask,
    queue: TaskQueue,
    message: String,
) {
    val logger: Logger = TaskRunner.logger
    val qdesc = queue.describe()
    // The message is left-aligned and padded to 22 characters so task names line up.
    logger.fine("$qdesc ${java.lang.String.format("%-22s", message)}: ${task.name}")
}

fun logTask(task: QueuedTask, queue: TaskQueue, message: String) = writeLog(task, queue, message)

/**
 * Formats a number of nanoseconds as a right-aligned duration in s, ms or µs.
 */
fun formatNanos(ns: Long): String {
    // Rounds half away from zero into the largest unit that stays below 1000. For example, 999499
    // ns gives 999 µs, and 1500000 ns gives (1500000 + 500000) / 1000000 = 2 ms. Seconds carry a
    // trailing space so every unit spans two characters.
    val nanos = if (ns in -999499..0) {
        "${(ns - 500) / 1000} \u00b5s"
    } else if (ns > 0 && ns < 999500) {
        "${(ns + 500) / 1000} \u00b5s"
    } else if (ns in -999499999..-999500) {
        "${(ns - 500000) / 1000000} ms"
    } else if (ns > 0 && ns < 999500000) {
        "${(ns + 500000) / 1000000} ms"
    } else if (ns <= -999500000) {
        "${(ns - 500000000) / 1000000000} s "
    } else {
        "${(ns + 500000000) / 1000000000} s "
    }

    return java.lang.String.format("%6s", nanos)
}
