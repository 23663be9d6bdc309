/*
 * Pairs the triggering event type with the chat type it came from.
 */
package app.review.nudge

data class NudgeShowRequest(
    val triggerType: NudgeEventType,
    val chatType: ChatType2
)
