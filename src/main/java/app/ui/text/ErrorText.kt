/*
 * Wraps one error text model, which defaults to a new CancelledDescriptionText.
 */
package app.ui.text

internal class ErrorText(
    val error: CancelledDescriptionText = CancelledDescriptionText()
)
