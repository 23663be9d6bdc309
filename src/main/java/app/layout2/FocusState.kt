/*
 * File-private three-state enum combining focus with whether content is empty.
 */
package app.layout2

private enum class FocusState {
  Focused, UnfocusedEmpty, UnfocusedNotEmpty
}
