/*
 * Result of a nudge check: allowed, or blocked with one BlockReason.
 */
package app.review.nudge

sealed interface NudgeDecision {
    object Allowed : NudgeDecision
    data class Blocked(val reason: BlockReason) : NudgeDecision
}
