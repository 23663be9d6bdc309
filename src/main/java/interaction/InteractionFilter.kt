/*
 * Accepts an interaction context only when its action type is tap, swipe, click or back; the view
 * id and timestamp are ignored.
 */
package interaction

import event.InteractionEvent.ActionType

internal class InteractionFilter : ContextMatcher {

    override fun accepts(context: InternalInteractionContext): Boolean {
        return context.actionType in ACTION_TYPES
    }

    companion object {
        private val ACTION_TYPES = setOf(
            ActionType.TAP,
            ActionType.SWIPE,
            ActionType.CLICK,
            ActionType.BACK
        )
    }
}
