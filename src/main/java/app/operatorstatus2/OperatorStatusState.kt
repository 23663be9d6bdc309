/*
 * Models one selector entry whose selection is encoded by its subtype, with isSelected derived
 * from it and typeName present only when selected.
 */
package app.operatorstatus2

sealed interface OperatorStatusState {
    val stateName: String
    val stateValue: String
    val isSelected: Boolean
        get() {
            return this is Selected
        }

    data class Selected(
        override val stateName: String,
        override val stateValue: String,
        val typeName: String
    ) : OperatorStatusState

    data class Unselected(
        override val stateName: String,
        override val stateValue: String
    ) : OperatorStatusState
}
