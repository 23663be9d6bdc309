/*
 * Three possible results of a nudge, carrying no extra data: dismissed, completed or snoozed.
 */
package app.review.nudge

sealed interface NudgeOutcome {
    object Dismissed : NudgeOutcome
    object Completed : NudgeOutcome
    object Snoozed : NudgeOutcome
}
