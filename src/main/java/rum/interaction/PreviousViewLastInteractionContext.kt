/*
 * Predicate inputs: action type, event time in nanoseconds, and current view creation time.
 */
package rum.interaction

import rum.model.InteractionEvent

internal data class PreviousViewLastInteractionContext(
    val actionType: InteractionEvent.ActionType,
    val eventCreatedAtNanos: Long,
    val currentViewCreationTimestamp: Long?
)
