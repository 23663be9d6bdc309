/*
 * Declares a predicate that tests a single Int value.
 */
package app.functional2

interface IntTester {
    fun test(otherValue: Int): Boolean
}
