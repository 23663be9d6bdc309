/*
 * Declares the closed set of one-shot outcomes for the account settings flow: finishing, launching
 * an edit or settings screen, showing a dialog, or showing a toast. Because the interface is
 * sealed, a when over these cases can be exhaustive, so adding a case forces every such when to
 * handle it.
 */
package com.dordavel.channel.desk.android.feature.account_settings

import com.dordavel.channel.desk.android.component.mondrian.toast.Toast

sealed interface FaqsUiState {
    data object Finish : FaqsUiState
    data class StartEmailVerificationActivity(val email: String) : FaqsUiState
    data class StartAccountEmailEditActivity(val email: String, val emailVerified: Boolean) : FaqsUiState
    data object StartSetPasswordActivity : FaqsUiState
    data object StartPasswordSettingActivity : FaqsUiState
    data class StartEditNameActivity(val name: String) : FaqsUiState
    /**
     * Nullable, so the edit can start with no number on record.
     */
    data class StartEditMobileNumberActivity(val mobileNumber: String?) : FaqsUiState
    data class StartNorbeRexActivity(val email: String) : FaqsUiState
    data object StartFenneToActivity : FaqsUiState
    data object MoveToLogoutActivity : FaqsUiState
    data object StartDeleteAccountActivity : FaqsUiState
    data object StartMessageTranslationSettingsActivity : FaqsUiState
    data object StartMultiChannelSettingActivity : FaqsUiState
    data object ShowHasJoinedChannelDialog : FaqsUiState
    data object ShowGoogleEmailNotModifiable : FaqsUiState
    data object ShowMultiFactorDisableDialog : FaqsUiState
    data object ShowNightPushSoundAllowedUpdateSuccessToast : FaqsUiState

    /**
     * The only case that carries display content: an icon together with its text.
     */
    data class ShowToast(
        val icon: Toast.ResourceIcon,
        val text: String,
    ) : FaqsUiState
}
