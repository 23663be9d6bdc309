/*
 * Shows the limited-seat dialog for the sheet state. When its action fires, the matching operator
 * switch is rolled back to unchecked and the sheet is dismissed. If the seat name maps to no
 * dialog type, nothing is drawn.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bezier.component.SwitchState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.payment.usage.SeatDialogType
import payment.limitedSeatDialog

class OperatorSheetContent(
    private val state: TelteNoSearchState,
    private val coroutineScope: CoroutineScope,
    private val animationStates: ImmutableList<Pair<String, SwitchState>>,
) {
    @Composable
    fun renderSheet(
        onDismiss: () -> Unit
    ) {
        // The cast throws for any other state variant, so this may only be rendered while the
        // state is a Sheet.
        val dialogState = (state as TelteNoSearchState.Sheet)
        val seatDialogType = SeatDialogType.factory(state.seatNameString) ?: return
        val onAction = remember(onDismiss, coroutineScope, animationStates, dialogState) {
            {
                // The animation runs in the coroutine scope, so the dismissal below does not wait
                // for it to finish, and an operator with no switch entry is skipped.
                coroutineScope.launch {
                    animationStates.find { it.first == dialogState.operator }?.second?.animateToUnchecked()
                }
                onDismiss()
            }
        }
        limitedSeatDialog(
            seatDialogType,
            onAction,
        )
    }
}
