/*
 * Holds the immutable set-password screen state: both typed passwords, loading and validity flags,
 * the confirmation error, per-rule check results and new-password focus.
 */
package com.dordavel.channel.desk.android.feature.set_password

import app.password.PasswordRule

data class SetPasswordUIState(
    val newPassword: String = "",
    val confirmPassword: String = "",
    val isLoading: Boolean = false,
    val isValid: Boolean = false,
    val confirmPasswordError: String? = null,
    val passwordValidationResults: Map<PasswordRule, Boolean> = emptyMap(),
    val isNewPasswordFocused: Boolean = false,
) {
    companion object {
        fun create(): SetPasswordUIState = SetPasswordUIState()
    }
}
