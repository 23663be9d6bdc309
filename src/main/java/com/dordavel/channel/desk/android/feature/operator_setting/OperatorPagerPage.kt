/*
 * Draws one page of the operator settings pager. The page index is mapped to a tab. The Current
 * tab gets the operator count, the online statuses, the user's own manager id, the shared switches
 * and onFirst. The settlement tab gets the settlement manager data and onSecond.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.bezier.component.SwitchState
import kotlinx.collections.immutable.toImmutableList

class OperatorPagerPage(
    private val state: TelteNoUiState,
    private val switches: List<Pair<String, SwitchState>>,
    private val onFirst: (String) -> Unit,
    private val onSecond: (String) -> Unit,
) {
    @Composable
    fun PagerContent(
        pager: PagerScope,
        page: Int,
    ) {
        // The tab is chosen only by TelteNoTab.fromIndex, so the pager's page order must
        // match that mapping.
        when (TelteNoTab.fromIndex(page)) {
            TelteNoTab.Current -> CurrentOperatorsTabContent(
                state.operatorCount(),
                state.managerOnlineOperatorStatuses.toImmutableList(),
                state.myManagerId,
                switches,
                onFirst,
            )
            TelteNoTab.ManagersInSettlement -> when {
                // When isNoManagers is true, the empty view is drawn and the list tab is not built
                // at all.
                state.noManagers -> EmptyManagersInSettlement()
                else -> ManagersInSettlementTabContent(
                    state.managersInSettlementWithoutRemoved,
                    state.myManagerId,
                    state.managersInSettlementCount,
                    state.operatorCount(),
                    state.removedManagersInSettlement,
                    onSecond,
                )
            }
        }
    }
}
