/*
 * Chooses the history view in priority order. An unfinished tutorial wins over everything else. If
 * there are no histories, the choice depends on how many users are recommended. Otherwise the
 * histories are mapped to list items. Only the History branch uses call availability, and only the
 * recommendation branch uses the masking state and call numbers.
 */
package app.usercall

import app.billing.BillStatus
import masking.MaskingState
import app.usercall.UserCallViewModel.UserCallState
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.loading.IdleState
import io.channel.desk.android.domain.model.User
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Build IdleStage from combined state
 */
internal suspend fun combineIdleState(
    isUserCallTutorialCompleted: Boolean,
    isCallAvailable: Boolean,
    meetHistoryState: UserCallState.Emitted,
    maskingState: MaskingState,
    viewModel: UserCallViewModel,
    channelId: String,
    managerId: String,
    recommendedUsers: ImmutableList<User>,
    paidState: BillStatus,
    callNumbers: ImmutableList<CallNumber>,
): IdleState<HistoryState> {
    val historyState = when {
        !isUserCallTutorialCompleted -> HistoryState.TryAlmeMex(channelId, managerId)
        meetHistoryState.almeMexHistories.isEmpty() -> {
            when {
                // Recommendations need at least three users, so with no histories and two
                // recommended users the plain EmptyHistory is chosen. hasMultipleChannelCallNumbers is
                // true from two call numbers up.
                recommendedUsers.size > 2 -> HistoryState.EmptyHistoryWithRecommendations(
                    channelId = channelId,
                    managerId = managerId,
                    paidState = paidState,
                    maskingState = maskingState,
                    hasMultipleChannelCallNumbers = callNumbers.size > 1,
                    recommendationUsers = recommendedUsers
                )
                else -> HistoryState.EmptyHistory(channelId, managerId)
            }
        }
        else -> HistoryState.History(
            channelId = channelId,
            managerId = managerId,
            paidState = paidState,
            histories = meetHistoryState.almeMexHistories
                .map {
                    // Each history passes through the view model's converter in order, so the list
                    // keeps the order of the emitted bundles.
                    viewModel.toCallHistoryListItemState(it)
                }
                .toImmutableList(),
            isDeleteHistoryBottomSheetShowing = isCallAvailable
        )
    }

    return IdleState(historyState)
}
