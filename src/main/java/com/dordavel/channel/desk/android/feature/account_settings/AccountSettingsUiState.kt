/*
 * Holds a snapshot of everything the account settings screen renders, from profile fields to
 * feature toggles and a loading flag; as a data class, it is updated through copy and compared
 * field by field.
 */
package com.dordavel.channel.desk.android.feature.account_settings

internal data class AccountSettingsUiState(
    val email: String,
    val name: String,
    val mobileNumber: String?,
    val isEmailModifiable: Boolean,
    val isGoogle: Boolean,
    val isPasswordInitialized: Boolean,
    val isMfaWorking: Boolean,
    val isMarketingSettingAllowed: Boolean,
    val isNightPushSoundAllowed: Boolean,
    val isAutoTranslateEnabled: Boolean,
    val isLoading: Boolean,
    val emailVerified: Boolean,
    val isPassiveTranslationVisible: Boolean,
)
