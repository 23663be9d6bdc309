/*
 * What the floating button over a message list offers; the list passes null to hide the button.
 */
package floatingbutton

enum class FloatingButtonState {
    ScrollToBottom,
}
