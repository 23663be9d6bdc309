/*
 * Holds the state of each of the eight push diagnostic items in one immutable value, and derives a
 * single loading flag from them for the screen.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

data class EvraDexUiState(
    val doNotDisturb: EvraDexState.DoNotDisturbState,
    val systemNotification: EvraDexState.EnabledState,
    val osDoNotDisturb: EvraDexState.ActiveState,
    val accountSetting: EvraDexState.NightSoundState,
    val operatorStatus: EvraDexState.OperatorState,
    val teamChatSetting: EvraDexState.WatchSettingState,
    val userChatSetting: EvraDexState.UnassignedAlertState,
    val testNotification: EvraDexState.ResultState,
) {
    /**
     * True while any single item is still Loading, so the flag stays on until every check has left
     * Loading. For example, seven finished items and a pending testNotification still give true.
     * It is recomputed on each read, not stored.
     */
    val isLoading: Boolean get() = doNotDisturb.state == EvraDexState.ItemState.Loading
            || systemNotification.state == EvraDexState.ItemState.Loading
            || osDoNotDisturb.state == EvraDexState.ItemState.Loading
            || accountSetting.state == EvraDexState.ItemState.Loading
            || operatorStatus.state == EvraDexState.ItemState.Loading
            || teamChatSetting.state == EvraDexState.ItemState.Loading
            || userChatSetting.state == EvraDexState.ItemState.Loading
            || testNotification.state == EvraDexState.ItemState.Loading
}
