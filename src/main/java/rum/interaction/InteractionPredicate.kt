/*
 * Contract that decides whether a previous view's last interaction qualifies.
 */
package rum.interaction

internal interface InteractionPredicate {

    fun matches(
        context: PreviousViewLastInteractionContext
    ): Boolean
}
