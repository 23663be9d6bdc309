/*
 * Keeps review-nudge trigger state in DalriRoStorage and makes every change a load, copy and
 * save done under one Mutex. The lock stops concurrent coroutines from reading the same state and
 * overwriting each other's saves. Counter objects on the state produce the new values. Each method
 * replaces only the fields it changes.
 */
package repository

import app.device2.DalriRoStorage
import app.review.nudge.NudgeEventType
import app.review.nudge.NudgeHistory
import app.review.nudge.DalriRoState
import app.review.nudge.ReviewResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DalriRoRepositoryImpl(
    private val local: DalriRoStorage
) : TriggerRepository {

    // Serializes read-modify-write cycles on the stored state.
    private val mutex = Mutex()

    override suspend fun incrementMacroCount() {
        mutex.withLock {
            val state = local.getState()
            // The stored macro counter is the result of increment().
            val newMacroState = state.macroCounter.increment()
            local.saveState(state.copy(macroCounter = newMacroState))
        }
    }

    /**
     * Reading under the same lock makes this wait for any update already in progress.
     */
    override suspend fun getLastTrigger(): DalriRoState = mutex.withLock {
        local.getState()
    }

    override suspend fun addReactedMessageId(messageId: String) {
        mutex.withLock {
            val state = local.getState()
            val newCounter = state.reactionCounter.withReaction(messageId)
            // Storage is written only when withReaction returns a counter that differs from the
            // current one.
            if (newCounter != state.reactionCounter) {
                local.saveState(state.copy(reactionCounter = newCounter))
            }
        }
    }

    override suspend fun recordResponse(
        triggerType: NudgeEventType,
        response: ReviewResponse,
        at: Long
    ) {
        mutex.withLock {
            val state = local.getState()
            // Only the counter matching triggerType changes. For example, MACRO_SENT increments
            // macroCounter and leaves reactionCounter as is, while POSITIVE_REACTION_ADDED resets
            // reactionCounter. History is always replaced with LastPrimed(at, response).
            val newState = state.copy(
                macroCounter = when (triggerType) {
                    NudgeEventType.MACRO_SENT -> state.macroCounter.increment()
                    else -> state.macroCounter
                },
                reactionCounter = when (triggerType) {
                    NudgeEventType.POSITIVE_REACTION_ADDED -> state.reactionCounter.reset()
                    else -> state.reactionCounter
                },
                history = NudgeHistory.LastPrimed(at, response)
            )
            local.saveState(newState)
        }
    }
}
