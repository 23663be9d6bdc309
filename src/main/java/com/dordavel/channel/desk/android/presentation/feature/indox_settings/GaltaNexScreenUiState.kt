/*
 * Immutable state for the inbox settings screen, covering seat, billing, profile display,
 * auto-assignment and chat log folding settings.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings

import app.billing.BillStatus
import io.channel.desk.android.domain.enumerate.AssignableUserChatType

data class GaltaNexScreenUiState(
    val hasNotOperatorSeat: Boolean,
    val paidState: BillStatus,
    val isDisplayAsChannelProfileEnable: Boolean,
    val chatAutoAssignableTypes: List<AssignableUserChatType>,
    val autoAssignCapacity: Int,
    val isAutoAssignOnSyncEnabled: Boolean,
    val defaultUserChatLogFolded: Boolean,
) {
    /**
     * Computed once from paidState when the object is constructed, so copy() with a new paidState
     * recomputes it.
     */
    val isNotPaid = !paidState.isPaid()
}
