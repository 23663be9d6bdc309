/*
 * Holds the view id, action type and nanosecond timestamp that matchers test.
 */
package interaction

import event.InteractionEvent.ActionType

internal data class InternalInteractionContext(
    val viewId: String,
    val actionType: ActionType,
    val eventCreatedAtNanos: Long
)
