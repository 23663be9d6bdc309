/*
 * Gathers a default description, an optional-or-required header and type-error parameter labels.
 */
package app.ui.text

class ErrorDescriptionSet(
    private val description: DefaultText = DefaultText(),
    val header: OptionalRequiredState = OptionalRequiredState(),
    val typeError: ParameterLabels = ParameterLabels()
)
