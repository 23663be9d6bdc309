/*
 * Immutable data that the status type selector sheet renders: a title name, plus each selectable
 * type paired with whether it is checked, shown in list order.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings

import io.channel.desk.android.domain.model.OperatorStatusType
import kotlinx.collections.immutable.ImmutableList

data class OperatorStatusTypeSelectorBottomSheetUiState(
    val operatorStatusStateValue: String,
    val operatorStatusStateName: String,
    val operatorStatusTypes: ImmutableList<StatusType>,
) {
    data class StatusType(
        val checked: Boolean,
        val type: OperatorStatusType.Type,
    )
}
