/*
 * Holds a TemporaryErrorText as toast, created anew when none is given.
 */
package app.ui.text

class ToastHolder3(val toast: TemporaryErrorText = TemporaryErrorText())
