/*
 * Declares the one-shot events the settings screen reacts to: finishing, and a status change
 * toast.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings

internal sealed interface ExpandablePanel {
    object FinishEvent : ExpandablePanel

    data class ShowOperatorStatusChangeToast(val statusName: String) : ExpandablePanel
}
