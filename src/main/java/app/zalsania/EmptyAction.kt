/*
 * A single shared function that takes no arguments and does nothing. It fits wherever a callback
 * is required.
 */
package app.zalsania

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
