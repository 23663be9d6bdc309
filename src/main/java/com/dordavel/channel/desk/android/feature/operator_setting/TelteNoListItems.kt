/*
 * The rows of the operator setting lists: the count headers of the two tabs, an operator row with
 * its on/off switch and status, a settlement row for a present manager, a separator before the
 * removed ones and a row for a removed manager. Rows are TelteNoItem rows; taps report the row's
 * manager id to the caller.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel
import app.bezier.component.SwitchState
import app.bezier.component.addListItemPadding
import app.manager.list.ManagerOnlineItem
import app.presence.ManagerOnlineOperatorStatus
import app.ui.text.Translations
import app.ui.text.translate
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.model.Manager
import telteno.components.TelteNoItem

/**
 * The list header of the current operators tab, followed by how many managers are operators.
 */
@Composable
internal fun CurrentOperatorsCountItem(operatorCount: Int) {
    SectionLabel(
        text = "${translate(Translations.telteNo.listHeader.text)} $operatorCount",
        modifier = Modifier.padding(horizontal = 10.dp),
    )
}

/**
 * The settlement tab's header: the settlement label with the managers counted in settlement, and
 * how many of all managers are operators.
 */
@Composable
internal fun ManagersCountItem(managersInSettlementCount: Int, operatorCount: Int) {
    SectionLabel(
        text = "${translate(Translations.telteNoTabs.managersInSettlement.text)} $managersInSettlementCount · " +
            "${translate(Translations.telteNoTabs.current.text)} $operatorCount",
        modifier = Modifier.padding(horizontal = 10.dp),
    )
}

/**
 * An operator row: the manager's switch from switchStates, and the status name while the manager
 * is an operator. A manager with no switch in the list gets one that follows the operator flag and
 * reports nothing.
 */
@Composable
internal fun ManagerListItemRenderer(
    operatorStatus: ManagerOnlineOperatorStatus,
    myManagerId: String,
    switchStates: List<Pair<String, SwitchState>>,
    onSelectManager: (managerId: String) -> Unit,
) {
    val manager = operatorStatus.manager
    val switchState = switchStates.find { it.first == manager.id }?.second
        ?: remember(manager.id, manager.operator) { SwitchState(manager.operator, null) }
    TelteNoItem(
        manager,
        manager.id == myManagerId,
        switchState,
        false,
        operatorStatus.operatorStatusName.takeIf { manager.operator },
        Modifier
            .clickable { onSelectManager(manager.id) }
            .addListItemPadding(),
    )
}

@Composable
internal fun OperatorListItemRenderer(
    onlineManager: ManagerOnlineItem,
    onSelectManager: (managerId: String) -> Unit,
    myManagerId: String,
) {
    val manager = onlineManager.manager
    TelteNoItem(
        manager,
        manager.id == myManagerId,
        false,
        Modifier
            .clickable { onSelectManager(manager.id) }
            .addListItemPadding(),
    )
}

@Composable
internal fun ManagersSeparator() {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(BezierTheme.colors.divider),
    )
}

@Composable
internal fun ManagerRowRenderer(
    manager: Manager,
    onSelectManager: (managerId: String) -> Unit,
) {
    TelteNoItem(
        manager,
        false,
        false,
        Modifier
            .clickable { onSelectManager(manager.id) }
            .addListItemPadding(),
    )
}
