/*
 * Decides whether a review nudge may show now: not while the keyboard is open, and not within the
 * cooldown after the last priming (365 days after a positive answer, 120 days after a negative one).
 */
package usecase

import app.review.nudge.BlockReason
import app.review.nudge.CooldownPolicy
import app.review.nudge.NudgeDecision
import app.review.nudge.NudgeEvent
import app.review.nudge.NudgeHistory
import app.review.nudge.ReviewResponse
import repository.TriggerRepository

class EvaluateGuardsUseCase(
    private val repository: TriggerRepository,
) {
    suspend operator fun invoke(trigger: NudgeEvent, keyboardVisible: Boolean): NudgeDecision {
        if (keyboardVisible) return NudgeDecision.Blocked(BlockReason.KEYBOARD)
        val history = repository.getLastTrigger()?.history
        if (history is NudgeHistory.LastPrimed) {
            val cooldown = when (history.response) {
                ReviewResponse.POSITIVE -> CooldownPolicy.Days365
                ReviewResponse.NEGATIVE -> CooldownPolicy.Days120
            }
            if (System.currentTimeMillis() - history.at < cooldown.durationMillis) {
                return NudgeDecision.Blocked(BlockReason.FREQUENCY_CAP)
            }
        }
        return NudgeDecision.Allowed
    }
}
