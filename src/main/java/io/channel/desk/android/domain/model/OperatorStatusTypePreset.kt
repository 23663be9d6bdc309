/*
 * Pairs an operator state with a list of status types, caching the state's value and inactive
 * check.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OperatorStatusTypePreset(
    val state: OperatorStatusType.State,
    val types: List<OperatorStatusType.Type>,
) {
    val stateValue: String = state.value
    val isInActiveState: Boolean = state.isInActive
}
