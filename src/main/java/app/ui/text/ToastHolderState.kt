/*
 * Holds one nested holder, exposed as toast, which is built with its own defaults.
 */
package app.ui.text

class ToastHolderState(
    val toast: TitleHolder8 = TitleHolder8(),
)
