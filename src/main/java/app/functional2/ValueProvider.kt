/*
 * Declares a supplier that returns a value of type T on each call.
 */
package app.functional2

interface ValueProvider<T> {
    fun get(): T
}
