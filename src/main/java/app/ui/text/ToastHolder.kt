/*
 * Wraps a SuccessText as toast and creates a default instance when it is omitted.
 */
package app.ui.text

class ToastHolder(val toast: SuccessText = SuccessText())
