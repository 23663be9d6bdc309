/*
 * Wraps one ActionHolderState privately; it still counts in equality and toString.
 */
package app.ui.text

data class UnsetState(
    private val unset: ActionHolderState = ActionHolderState(),
)
