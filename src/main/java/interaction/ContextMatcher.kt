/*
 * Declares a yes-or-no test that decides whether an interaction context is accepted.
 */
package interaction

internal interface ContextMatcher {

    fun accepts(context: InternalInteractionContext): Boolean
}
