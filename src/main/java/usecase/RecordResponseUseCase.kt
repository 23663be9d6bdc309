/*
 * Records the answer to a review nudge with the current time: the button that goes on to the
 * review (Snoozed) counts as positive, closing or declining as negative.
 */
package usecase

import app.review.nudge.NudgeEventType
import app.review.nudge.NudgeOutcome
import app.review.nudge.ReviewResponse
import repository.TriggerRepository

class RecordResponseUseCase(
    private val repository: TriggerRepository,
) {
    suspend operator fun invoke(outcome: NudgeOutcome, triggerType: NudgeEventType) {
        val response = when (outcome) {
            NudgeOutcome.Snoozed -> ReviewResponse.POSITIVE
            NudgeOutcome.Completed, NudgeOutcome.Dismissed -> ReviewResponse.NEGATIVE
        }
        repository.recordResponse(triggerType, response, System.currentTimeMillis())
    }
}
