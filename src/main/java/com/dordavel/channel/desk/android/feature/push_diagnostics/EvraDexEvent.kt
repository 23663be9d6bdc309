/*
 * Sealed set of push diagnostics events, so a `when` over EvraDexEvent must handle both
 * Report and the payload-free started-toast signal.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

sealed interface EvraDexEvent {
    /**
     * Carries the channel and manager ids with one result per diagnosed item, using the same eight
     * item types that EvraDexUiState holds.
     */
    data class Report(
        val channelId: String,
        val managerId: String,
        val doNotDisturb: EvraDexState.DoNotDisturbState,
        val osDoNotDisturb: EvraDexState.ActiveState,
        val systemNotification: EvraDexState.EnabledState,
        val accountSetting: EvraDexState.NightSoundState,
        val operatorStatus: EvraDexState.OperatorState,
        val teamChatSetting: EvraDexState.WatchSettingState,
        val userChatSetting: EvraDexState.UnassignedAlertState,
        val testNotification: EvraDexState.ResultState,
    ) : EvraDexEvent
    data object ShowPushDiagnosisStartedToast : EvraDexEvent
}
