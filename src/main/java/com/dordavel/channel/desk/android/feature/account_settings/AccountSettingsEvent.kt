/*
 * Defines the closed set of actions the account settings screen can report. Because the interface
 * is sealed, a `when` over these events must name every case or else fall back to an else branch.
 * Each event except one is a data object, so it is a single instance that carries no data.
 */
package com.dordavel.channel.desk.android.feature.account_settings

sealed interface AccountSettingsEvent {
    data object OnGlobalNavigationBackClick : AccountSettingsEvent
    data object OnRetryClick : AccountSettingsEvent
    data object OnChangePasswordClick : AccountSettingsEvent
    data object OnChangeMfaClick : AccountSettingsEvent
    data object OnAutoTranslateClick : AccountSettingsEvent
    data object OnMarketingSettingClick : AccountSettingsEvent
    data object OnMultiChannelSettingClick : AccountSettingsEvent
    data object OnLogoutClick : AccountSettingsEvent
    data object OnDeleteAccountClick : AccountSettingsEvent
    data object OnEmailVerificationBannerClick : AccountSettingsEvent
    data object OnMultiFactorDisableConfirmClick : AccountSettingsEvent
    data object OnEmailVerificationSuccess : AccountSettingsEvent

    data object OnEditNameClick : AccountSettingsEvent
    data object OnEditEmailClick : AccountSettingsEvent
    data object OnEditMobileNumberClick : AccountSettingsEvent

    /**
     * This is the only event with a payload. It carries the requested on/off value itself, not
     * just the fact that a click happened.
     */
    data class OnNightPushSoundAllowedChanged(val isAllowed: Boolean) : AccountSettingsEvent
}
