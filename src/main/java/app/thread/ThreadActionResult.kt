/*
 * Names the two successful outcomes of a thread action: leaving or joining.
 */
package app.thread

enum class ThreadActionResult {
    LeaveThreadSuccess,
    JoinThreadSuccess
}
