/*
 * Keeps a private TitleOnlyState3 for the toast, built with its defaults unless passed in.
 */
package app.ui.text

class ToastModel(
    private val toast: TitleOnlyState3 = TitleOnlyState3()
)
