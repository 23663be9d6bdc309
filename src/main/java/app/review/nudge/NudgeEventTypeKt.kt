/*
 * The when is exhaustive over the sealed interface, so any new NudgeEvent subtype fails to compile
 * until it is mapped here.
 */
package app.review.nudge

fun NudgeEvent.toEventType(): NudgeEventType = when (this) {
    is NudgeEvent.MacroSent -> NudgeEventType.MACRO_SENT
    is NudgeEvent.PositiveReactionAdded -> NudgeEventType.POSITIVE_REACTION_ADDED
}
