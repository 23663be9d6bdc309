/*
 * Thread diagnostics helpers: lowercase state names, stack frames joined one "at" line each, and
 * an ID lookup that varies by API level.
 */
package app.util4

import android.os.Build

fun Thread.State.stateName(): String = when (this) {
  Thread.State.NEW -> "new"
  Thread.State.RUNNABLE -> "runnable"
  Thread.State.BLOCKED -> "blocked"
  Thread.State.WAITING -> "waiting"
  Thread.State.TIMED_WAITING -> "timed_waiting"
  Thread.State.TERMINATED -> "terminated"
}

fun Array<StackTraceElement>.toStackString(): String = joinToString(separator = "\n") { "at $it" }

  fun Thread.threadIdCompat(): Long {
    // Uses threadId() from API 36 on, and the older id property below that.
    return if (Build.VERSION.SDK_INT >= 36) threadId() else id
  }
