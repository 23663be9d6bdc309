/*
 * Wraps the validation form texts and defaults to a new CodeInputDialog.
 */
package app.ui.text

data class ValidationFormHolder(
    val validationForm: CodeInputDialog = CodeInputDialog(),
)
