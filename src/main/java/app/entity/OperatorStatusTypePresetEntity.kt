/*
 * Pairs an operator status state and its string value with a list of status types.
 */
package app.entity

import io.channel.desk.android.domain.model.OperatorStatusType

data class OperatorStatusTypePresetEntity(
    val stateValue: String,
    val state: OperatorStatusType.State,
    val types: List<OperatorStatusType.Type>
)
