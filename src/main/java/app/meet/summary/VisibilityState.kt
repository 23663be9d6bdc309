/*
 * A closed set of states: visible with its text, hidden, or empty.
 */
package app.meet.summary

internal sealed class VisibilityState {
    data class Visible(val text: String) : VisibilityState()
    data object Hide : VisibilityState()
    data object Empty : VisibilityState()
}
