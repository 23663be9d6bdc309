/*
 * Receives each nudge event that may lead to a review prompt.
 */
package dalriro

import app.review.nudge.NudgeEvent

public interface DalriRoHandler {
    public fun handleTrigger(trigger: NudgeEvent)
}
