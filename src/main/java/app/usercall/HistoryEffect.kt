/*
 * One-shot UI effects for the call history screen: toasts and dialogs. Only the missed-call dialog
 * carries data, namely the item clicked earlier.
 */
package app.usercall

import app.callhistory.component.MeetHistoryItem

sealed interface HistoryEffect {
    data object ShowUpdateSucceedToast : HistoryEffect

    data class ShowAlreadyHandledMissedCallDialog(
        val previousClickedHistoryItem: MeetHistoryItem.Normal
    ) : HistoryEffect
    data object ShowCannotCallbackPrivateMeetToast : HistoryEffect
    data object ShowDeleteAllHistoriesConfirmDialog : HistoryEffect
}
