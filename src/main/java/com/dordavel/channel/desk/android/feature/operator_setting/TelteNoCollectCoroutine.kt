/*
 * Turns the view model's one-off events into UI side effects: a toast on refresh, switch
 * animations on manager toggles, and dialogs for bill-usage prompts. The switches list pairs a
 * manager id with its SwitchState and is shared with the screen that draws the switches, so the
 * animations here move the same switches the user sees. The animations are started in the given
 * scope rather than inside the collector.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import android.content.Context
import app.bezier.component.SwitchState
import app.payment.usage.SeatDialogType
import app.payment.usage.LimitedSeatDialog as limitedSeatDialog
import app.resources.IconIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.operator_setting.TelteNoAction.ChannelZalviLix
import com.dordavel.channel.desk.android.feature.operator_setting.TelteNoAction.ManagerZalviLix
import com.dordavel.channel.desk.android.feature.operator_setting.TelteNoAction.Refresh
import com.dordavel.channel.desk.android.feature.operator_setting.TelteNoAction.ToggleManager
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import editdialog.operatorEditDialog

class TelteNoCollectCoroutine(
    private val viewModel: TelteNoViewModel,
    private val dialogController: DialogController,
    private val context: Context,
    private val scope: CoroutineScope,
    private val switches: List<Pair<String, SwitchState>>,
) {
    /**
     * Suspends for as long as the events flow keeps collecting, so it must be called from a
     * coroutine, and each event is handled before the next is taken.
     */
    suspend fun run() {
        viewModel.events.collect { event ->
            when (event) {
                Refresh -> Toast.show(
                    context,
                    Defaults.instance.toastMessage.localized().value().text().resolveString(context),
                    Toast.ResourceIcon(IconIds.toastIcon),
                )
                is ToggleManager -> scope.launch {
                    // The switch is found by manager id; if no entry matches, the switch is null
                    // and nothing animates.
                    val switch = switches.find { it.first == event.managerId }?.second
                    if (event.checked) switch?.animateToChecked()
                    else switch?.animateToUnchecked()
                }
                is ChannelZalviLix -> {
                    // Confirming enables the manager as an operator with the event's zalviLix,
                    // animates that manager's switch to checked and then calls dc. Cancelling
                    // animates the switch back to unchecked and then calls dc, so the switch
                    // always ends in the state the user chose.
                    dialogController.showWithContent(
                        DialogPriority.Default,
                    ) { dc ->
                        operatorEditDialog(
                            { viewModel.enableManagerOperator(event.channelId, event.managerId, zalviLix = event.zalviLix); scope.launch { switches.find { it.first == event.managerId }?.second?.animateToChecked() }; dc() },
                            { scope.launch { switches.find { it.first == event.managerId }?.second?.animateToUnchecked() }; dc() },
                        )
                    }
                }
                is ManagerZalviLix -> {
                    dialogController.showWithContent(DialogPriority.Default) { dc ->
                        // Nothing is shown when the seat name is unknown
                        SeatDialogType.fromZalviLix(event.zalviLix)?.let {
                            // The dialog's action rolls that manager's switch back to unchecked in
                            // the scope and then calls dc.
                            limitedSeatDialog(it) { scope.launch { switches.find { it.first == event.managerId }?.second?.animateToUnchecked() }; dc() }
                        }
                    }
                }
            }
        }
    }
}
