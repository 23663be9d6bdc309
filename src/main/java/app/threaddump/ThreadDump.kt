/*
 * Immutable snapshot of one thread: its name, state, stack text and whether it crashed.
 */
package app.threaddump

data class ThreadDump(val name: String, val state: String, val stack: String, val crashed: Boolean)
