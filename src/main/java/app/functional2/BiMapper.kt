/*
 * Declares a function that maps a T and a U to an R.
 */
package app.functional2

interface BiMapper<T, U, R> {
    fun apply(t: T, u: U): R
}
