/*
 * Defines the closed set of one-shot effects that the operator status settings screen can emit.
 * These cover opening another screen or a user chat by channel and manager ids, showing seat or
 * payment dialogs that carry billing data, showing a toast, and dismissing.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings

import app.billing.BillStatus
import app.zalvilix.model.ZalviLix

sealed interface OperatorStatusSettingsEffect {
    data class StartManagerAutoAssignCapacitySettingActivity(
        val channelId: String,
        val targetManagerId: String
    ) : OperatorStatusSettingsEffect

    data class ShowOperatorSeatAddingDialog(
        val zalviLix: ZalviLix,
    ) : OperatorStatusSettingsEffect

    data class StartOpenedCallUserChat(
        val channelId: String,
        val userChatId: String,
    ) : OperatorStatusSettingsEffect

    data class ShowOperatorSeatLimitedDialog(
        val zalviLix: ZalviLix,
    ) : OperatorStatusSettingsEffect

    data class ShowNeedPaidDialog(val freePaidState: BillStatus.TrialPeriod) : OperatorStatusSettingsEffect

    data class StartChatAutoAssignableTypesActivity(
        val channelId: String,
        val managerId: String,
        val targetManagerId: String
    ) : OperatorStatusSettingsEffect

    data class ShowStateChangeToast(val typeName: String) : OperatorStatusSettingsEffect
    /**
     * Dismiss carries no data, so it is a data object and every emission of it compares equal.
     */
    data object Dismiss : OperatorStatusSettingsEffect
}
