/*
 * Sealed report type whose one case pairs a throwable and message with thread dumps.
 */
package app.threaddump

sealed class RumReport {
    data class Rum(val throwable: Throwable, val message: String, val threads: List<ThreadDump>) : RumReport()
}
