/*
 * Pairs a run-button text with a set of error descriptions, each built fresh by default.
 */
package app.ui.text

class ButtonWithParams(
    val button: RunText = RunText(),
    val parameters: ErrorDescriptionSet = ErrorDescriptionSet()
)
