/*
 * Predicate that rejects every context, so no interaction ever qualifies.
 */
package rum.interaction

internal class NoInteractionPredicate : InteractionPredicate {

    override fun matches(
        context: PreviousViewLastInteractionContext
    ): Boolean = false
}
