/*
 * Renders the verification screen with "123456" as the code argument and the fifth boolean set to
 * true. The other values match the default variant, and the callbacks do nothing.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.compose.runtime.Composable

internal object VerificationFieldFilledLambda {
    @Composable
    fun Content() {
        showEmailVerificationContent(
            maskedEmail = "user@mail.example",
            EmailVerificationMode.Normal,
            uiState = EmailVerificationUiState(false, false, true, "123456", true, null, true),
            onClickInvite = {},
            onClickDone = {},
            onResend = {},
            onClickCancel = {},
            onCodeChanged = {},
            onClickTerms = {}
        )
    }
}
