/*
 * Declares review-nudge trigger storage. It covers the last trigger state, which may be absent, a
 * response stored with its type and timestamp, dismissing a message, and clearing all history.
 */
package repository

import app.review.nudge.NudgeEventType
import app.review.nudge.DalriRoState
import app.review.nudge.ReviewResponse

interface TriggerRepository {
    suspend fun incrementMacroCount()
    suspend fun getLastTrigger(): DalriRoState?
    suspend fun addReactedMessageId(messageId: String)
    suspend fun recordResponse(
        triggerType: NudgeEventType,
        response: ReviewResponse,
        at: Long,
    )
}
