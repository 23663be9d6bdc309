/*
 * Read-only snapshot of what the menu screen draws: manager profile, do-not-disturb flag and
 * optional clear time, plugin counts, operator status with its presets, and the bottom sheet.
 */
package menu

import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import app.menu.operatorstatus.ManagerStatus
import app.menu.operatorstatus.OperatorStatusBarState

/**
 * As a data class, copy() derives an updated state and equality compares every field.
 */
internal data class MenuScreenState(
    val channelId: String,
    val managerId: String,
    val managerAvatarUrl: String,
    val managerName: String,
    val managerDescription: String?,
    val doNotDisturb: Boolean,
    val doNotDisturbClearAt: Long?,
    val pluginAlertCount: Int,
    val pluginUnreadCount: Int,
    val isOperatorStatusActive: Boolean,
    val presets: List<OperatorStatusTypePreset>,
    val managerStatusBarState: ManagerStatus,
    val operatorStatusBarState: OperatorStatusBarState,
    val bottomSheetState: BottomSheetState,
) {
    /**
     * The contact row's badge: the plug-in messenger's alert count, shown while it is positive.
     */
    val messengerBadgeCount: Int get() = pluginAlertCount
    val messengerBadgeVisible: Boolean get() = pluginAlertCount > 0
}
