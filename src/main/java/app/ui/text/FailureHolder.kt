/*
 * Wraps a single private ToastState2, created new unless the caller passes one.
 */
package app.ui.text

class FailureHolder(private val fail: ToastState2 = ToastState2())
