/*
 * Pairs a public seat ToggleState with a private StateTypePair, both default-constructed.
 */
package app.ui.text

class OperatorSeatStatus(
    val seat: ToggleState = ToggleState(),
    private val status: StateTypePair = StateTypePair(),
)
