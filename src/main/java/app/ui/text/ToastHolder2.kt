/*
 * Keeps a private TextLabel named toast, built fresh when omitted.
 */
package app.ui.text

class ToastHolder2(
    private val toast: TextLabel = TextLabel(),
)
