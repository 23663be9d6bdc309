/*
 * The menu's bottom sheet is either hidden or offers presets for changing to a non-active operator
 * status.
 */
package menu

import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.model.OperatorStatusTypePreset

sealed interface BottomSheetState {
    object HiddenBottomSheet : BottomSheetState
    data class ShowUpdatingToNonActiveOperatorStatusBottomSheet(
        val presets: ImmutableList<OperatorStatusTypePreset>,
    ) : BottomSheetState
}
