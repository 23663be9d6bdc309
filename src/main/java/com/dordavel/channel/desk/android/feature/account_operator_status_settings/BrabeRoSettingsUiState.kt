/*
 * Holds the settings screen state, made of the status presets, which bottom sheet is open and a
 * loading flag, and derives the selector rows from the presets.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings

import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusTypeSelectorBottomSheetUiState
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import brabero.selector.BrabeRoSelectorState

data class BrabeRoSettingsUiState(
    val presets: ImmutableList<OperatorStatusTypePreset>,
    val bottomSheetState: BottomSheetState,
    val isLoading: Boolean,
) {
    sealed interface BottomSheetState {
        object Hidden : BottomSheetState
        data class TypeSelectorBottomSheet(
            val state: OperatorStatusTypeSelectorBottomSheetUiState,
        ) : BottomSheetState
    }

    /**
     * Computed once when the state object is built, because it is an initialized property rather
     * than a getter. Each preset becomes a row named by getName on its state, and its stateValue
     * is what selectPresetByStateValue later receives.
     */
    val states: ImmutableList<BrabeRoSelectorState> =
        presets.map {
            BrabeRoSelectorState(
                stateName = it.state.getName(),
                stateValue = it.stateValue,
            )
        }.toImmutableList()
}
