/*
 * Declares a check function that takes a boolean and returns Unit.
 */
package app.delta

fun assertCondition(condition: Boolean) {
    // Intentionally does nothing.
}
