/*
 * One-off actions the search screen can request: a toast, a seat dialog carrying bill usage, or a
 * checked-state toggle.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import app.zalvilix.model.ZalviLix as BillUsage

sealed interface SearchActionState {
    object ToastState : SearchActionState
    data class ShowOperatorSeatLimitedDialog(
        val managerId: String,
        val zalviLix: BillUsage,
    ) : SearchActionState

    data class ShowOperatorSeatAddingDialog(
        val channelId: String,
        val managerId: String,
        val zalviLix: BillUsage,
    ) : SearchActionState

    /**
     * A plain class rather than a data class, so two toggles holding equal values are never equal.
     */
    class ToggleState(val managerId: String, val checked: Boolean) : SearchActionState
}
