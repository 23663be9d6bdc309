/*
 * A date filter with exactly two choices, Today or None.
 */
package app.util2

enum class DateFilter {
    Today,
    None
}
