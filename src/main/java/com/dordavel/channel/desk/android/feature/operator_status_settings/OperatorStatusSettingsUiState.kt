/*
 * Holds the immutable state of the operator status settings screen and computes its display values
 * once, at construction. The status items, the post-call flag and the unpaid flag are all derived
 * from the constructor fields, so calling copy with new fields recomputes them.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings

import app.billing.BillStatus
import app.operatorstatus2.OperatorStatusState
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.OperatorStatusTypePreset

data class OperatorStatusSettingsUiState(
    val presets: List<OperatorStatusTypePreset>,
    val operatorStatusType: OperatorStatusType?,
    val managerNameState: ManagerType,
    val isOperatorSeatOn: Boolean,
    val paidState: BillStatus?,
    val chatAutoAssignableTypes: PersistentList<AssignableUserChatType>,
    val autoAssignCapacity: Int,
    val bottomSheetState: BottomSheetState,
    val isLoading: Boolean
) {
    /**
     * This is true only when all three conditions hold. A null status type makes the safe call
     * yield null, and null == true is false.
     */
    val isPostCallActive: Boolean = isOperatorSeatOn
        && managerNameState is ManagerType.Unassigned
        && operatorStatusType?.isActiveStateWithPostCall == true

    /**
     * Presets are matched to the selected type by state value, and only the match also receives
     * the type name. If no preset matches, every item is unselected. A null type gives persistentListOf().
     */
    val stateItems: PersistentList<OperatorStatusState> = operatorStatusType?.let { selected ->
        presets.map { option ->
            if (selected.state.value == option.state.value) {
                OperatorStatusState.Selected(
                    selected.state.getName(),
                    selected.state.value,
                    selected.type.getName()
                )
            } else {
                OperatorStatusState.Unselected(
                    option.state.getName(),
                    option.state.value
                )
            }
        }.toPersistentList()
    } ?: persistentListOf()

    /**
     * A null paidState gives false, so unknown billing never counts as unpaid. If isPaid is false,
     * this flag is true.
     */
    val isNotPaid: Boolean = paidState?.isPaid()?.not() == true

    sealed interface BottomSheetState {
        data object Hidden : BottomSheetState
        data class TypeSelector(
            val state: OperatorStatusTypeSelectorBottomSheetUiState,
        ) : BottomSheetState
    }
}
