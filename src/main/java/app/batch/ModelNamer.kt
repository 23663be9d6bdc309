/*
 * Turns a non-null model of type T into a String name.
 */
package app.batch

internal interface ModelNamer<T : Any> {
    fun nameOf(model: T): String
}
