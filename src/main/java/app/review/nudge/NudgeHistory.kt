/*
 * Either no nudge yet, or the time and ReviewResponse of the last priming.
 */
package app.review.nudge

sealed interface NudgeHistory {
    object Never : NudgeHistory

    data class LastPrimed(
        val at: Long,
        val response: ReviewResponse,
    ) : NudgeHistory
}
