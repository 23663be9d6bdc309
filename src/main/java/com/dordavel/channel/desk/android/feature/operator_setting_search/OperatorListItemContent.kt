/*
 * Draws one row of the operator list for a lazy-list index. It takes the status entry at that
 * index and marks the row when its manager is the current manager. It picks that manager's switch
 * state from the shared animation list by id. The status name appears only when the manager is
 * flagged as an operator. Tapping the row passes the whole status entry to the click callback.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.bezier.component.SwitchState
import app.bezier.component.addListItemPadding
import kotlinx.collections.immutable.ImmutableList
import telteno.components.TelteNoItem
import app.presence.ManagerOperatorStatus

class OperatorListItemContent(
    private val users: List<ManagerOperatorStatus>,
    private val currentManagerId: String,
    private val animationStates: ImmutableList<Pair<String, SwitchState>>,
    private val onItemClick: (ManagerOperatorStatus) -> Unit
) {
    /**
     * The click lambda is remembered by callback and entry, so the same lambda is reused across
     * recompositions until either one changes.
     */
    @Composable
    fun LazyItemScope.render(index: Int) {
        // The index must lie within users, or the lookup throws.
        val user = users[index]
        val operator = user.manager
        // Every listed manager is expected to have a switch state; a missing one throws.
        TelteNoItem(
            operator,
            operator.id == currentManagerId,
            animationStates.first { it.first == operator.id }.second,
            false,
            user.statusName?.takeIf { operator.operator },
            Modifier
                .clickable(onClick = remember(onItemClick, user) { { onItemClick(user) } })
                .animateItem()
                .addListItemPadding(),
        )
    }
}
