/*
 * Declares a one-argument function that maps a T to an R.
 */
package app.functional2

interface Mapper<T, R> {
    fun apply(t: T): R
}
