/*
 * Keeps a private MaxLengthError named editView, built fresh when omitted.
 */
package app.ui.text

class EditViewHolder(
    private val editView: MaxLengthError = MaxLengthError(),
)
