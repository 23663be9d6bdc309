/*
 * Holds one private error option as its toast, defaulted when omitted.
 */
package app.ui.text

class ToastText3(
    private val toast: ErrorOption = ErrorOption()
)
