/*
 * Abstracts loading and saving of one whole DalriRoState value.
 */
package app.device2

import app.review.nudge.DalriRoState

/**
 * Storage interface for review nudge state.
 */
interface DalriRoStorage {
    fun getState(): DalriRoState
    fun saveState(state: DalriRoState)
}
