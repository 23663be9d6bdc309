/*
 * Renders the email verification screen in Normal mode with a sample masked address, an empty
 * code, a null message and no-op callbacks. The other field variants each change one or two of
 * these state values.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.compose.runtime.Composable

internal object VerificationFieldDefaultLambda {
    @Composable
    fun Content() {
        // Only the positional state arguments differ between the variants. The mode, address and
        // callbacks are the same in all of them.
        showEmailVerificationContent(
            maskedEmail = "user@mail.example",
            EmailVerificationMode.Normal,
            uiState = EmailVerificationUiState(false, false, true, "", false, null, true),
            onClickInvite = {},
            onClickDone = {},
            onResend = {},
            onClickCancel = {},
            onCodeChanged = {},
            onClickTerms = {}
        )
    }
}
