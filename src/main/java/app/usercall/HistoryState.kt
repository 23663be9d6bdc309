/*
 * Models the history screen as four exclusive states, each carrying channelId and managerId.
 * History holds the item list, billing status and whether the delete sheet is showing; the
 * recommendation state adds masking, billing and call-number information.
 */
package app.usercall

import app.billing.BillStatus
import app.callhistory.component.MeetHistoryItem
import masking.MaskingState
import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.model.User

sealed interface HistoryState {
    val channelId: String
    val managerId: String

    data class TryAlmeMex(
        override val channelId: String,
        override val managerId: String,
    ) : HistoryState

    data class History(
        override val channelId: String,
        override val managerId: String,
        val paidState: BillStatus,
        val histories: ImmutableList<MeetHistoryItem>,
        val isDeleteHistoryBottomSheetShowing: Boolean,
    ) : HistoryState {
        /**
         * Computed at construction from histories; being a body property, it is left out of equals
         * and hashCode, and copy recomputes it.
         */
        val hasHistories = histories.isNotEmpty()
    }

    data class EmptyHistory(
        override val channelId: String,
        override val managerId: String,
    ) : HistoryState

    data class EmptyHistoryWithRecommendations(
        override val channelId: String,
        override val managerId: String,
        val paidState: BillStatus,
        val maskingState: MaskingState,
        val hasMultipleChannelCallNumbers: Boolean,
        val recommendationUsers: ImmutableList<User>,
    ) : HistoryState
}
