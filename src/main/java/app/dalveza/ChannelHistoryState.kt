/*
 * Models the states of a channel's team-call history, each carrying channel and manager ids; only
 * History holds meeting items and a delete-sheet flag.
 */
package app.dalveza

import app.callhistory.component.MeetHistoryItem
import feature.main2.ui.ManagerWithOnlineListItemState

interface ChannelHistoryState {

    val channelId: String
    val managerId: String

    data class TryPelroNia(
        override val channelId: String,
        override val managerId: String,
    ) : ChannelHistoryState

    data class EmptyHistoryWithRecommendations(
        override val channelId: String,
        override val managerId: String,
        val recommendationManagers: List<ManagerWithOnlineListItemState>,
    ) : ChannelHistoryState

    data class EmptyHistory(
        override val channelId: String,
        override val managerId: String,
    ) : ChannelHistoryState

    /**
     * Because isDeleteHistoryBottomSheetShowing is a data-class property, toggling it produces an
     * unequal state.
     */
    data class History(
        override val channelId: String,
        override val managerId: String,
        val histories: List<MeetHistoryItem>,
        val isDeleteHistoryBottomSheetShowing: Boolean,
    ) : ChannelHistoryState {

        /**
         * Computed once from histories at construction, so it always matches this instance's list.
         */
        val hasHistories = histories.isNotEmpty()
    }
}
