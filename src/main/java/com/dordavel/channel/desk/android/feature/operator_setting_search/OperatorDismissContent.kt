/*
 * Renders the apply and find buttons for the dialog state. Apply asks the view model to enable the
 * operator for the dialog's manager, passing on its channel and usage. It then animates that switch
 * to checked and dismisses. Find animates the switch back to unchecked and dismisses without
 * enabling anything.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bezier.component.SwitchState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import telteno.ApplyAndFindButtons

class OperatorDismissContent(
    private val viewModel: TelteNoSearchViewModel,
    private val state: SearchActionState,
    private val coroutineScope: CoroutineScope,
    private val animationStates: ImmutableList<Pair<String, SwitchState>>,
) {
    @Composable
    fun renderDismissContent(dismissController: () -> Unit) {
        val onApply = remember(viewModel, state, coroutineScope, animationStates, dismissController) {
            {
                // The cast sits inside the lambda, so a wrong state variant throws only when the
                // button is pressed.
                val dialogState = (state as SearchActionState.ShowOperatorSeatAddingDialog)
                viewModel.enableManagerOperator(
                    channelId = dialogState.channelId,
                    managerId = dialogState.managerId,
                    zalviLix = dialogState.zalviLix,
                )
                // The checked animation starts right after the request is made and does not wait
                // for the onSuccess callback.
                coroutineScope.launch {
                    animationStates.find { it.first == dialogState.managerId }?.second?.animateToChecked()
                }
                dismissController()
            }
        }
        val onFindOperator = remember(coroutineScope, animationStates, state, dismissController) {
            {
                coroutineScope.launch {
                    // The same cast is repeated here, and a missing switch entry is skipped by the
                    // null-safe chain.
                    animationStates.find { it.first == (state as SearchActionState.ShowOperatorSeatAddingDialog).managerId }?.second?.animateToUnchecked()
                }
                dismissController()
            }
        }
        ApplyAndFindButtons(onApply, onFindOperator)
    }
}
