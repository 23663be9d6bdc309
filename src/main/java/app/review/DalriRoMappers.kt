/*
 * Converts between the serialized review nudge record and the domain state, in both directions.
 */
package app.review

import app.review.nudge.MacroSentCounter
import app.review.nudge.NudgeHistory
import app.review.nudge.ReactionCounter
import app.review.nudge.DalriRoState
import app.review.nudge.ReviewResponse

/**
 * Duplicate reacted message ids collapse into a set, so a saved list of three ids with one
 * repeated loads as two.
 */
fun DalriRoStateDto.toDomain(): DalriRoState = DalriRoState(
    macroCounter = MacroSentCounter(count = macroSentCount),
    reactionCounter = ReactionCounter(reactedMessageIds = reactedMessageIds.toSet()),
    history = if (lastPrimedAt != null && lastResponse != null) {
        // An unknown stored response name is treated as never primed
        kotlin.runCatching { ReviewResponse.valueOf(lastResponse) }
            .map { NudgeHistory.LastPrimed(at = lastPrimedAt, response = it) }
            .getOrDefault(NudgeHistory.Never)
    } else {
        // A record holding only one of lastPrimedAt and lastResponse also loads as never primed.
        NudgeHistory.Never
    },
)

/**
 * Both history fields come from the same LastPrimed cast, so they are both set or both null.
 */
fun DalriRoState.toDto(): DalriRoStateDto = DalriRoStateDto(
    macroSentCount = macroCounter.count,
    reactedMessageIds = reactionCounter.reactedMessageIds.toList(),
    lastPrimedAt = (history as? NudgeHistory.LastPrimed)?.at,
    lastResponse = (history as? NudgeHistory.LastPrimed)?.response?.name,
)
