/*
 * A callback that takes three values at once, as the chat title binder hands the header its
 * profiles, its title and its operating time together.
 */
package callback

fun interface ActionType2<A, B, C> {
    fun invoke(first: A, second: B, third: C)
}
