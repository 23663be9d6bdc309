/*
 * One-shot effects of the account email edit screen: go back, open email verification for an
 * address (the account's unverified email, or a new one to change to), or show an error message.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit

import com.dordavel.channel.desk.android.feature.email_verification.VerificationPurpose

sealed interface AccountEmailEditEffect {
    data object NavigateBack : AccountEmailEditEffect

    data class ShowEmailVerification(
        val email: String,
        val purpose: VerificationPurpose,
    ) : AccountEmailEditEffect

    data class ShowError(val message: String) : AccountEmailEditEffect
}
