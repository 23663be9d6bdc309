/*
 * Pairs a row's shown label with the value reported when it is tapped.
 */
package brabero.selector

data class BrabeRoSelectorState(
    val stateName: String,
    val stateValue: String,
)
