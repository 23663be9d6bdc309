/*
 * Renders the verification screen with "123456" entered, the fifth boolean false, and a message
 * string where the other variants pass null.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.compose.runtime.Composable

internal object VerificationFieldErrorLambda {
    @Composable
    fun Content() {
        showEmailVerificationContent(
            maskedEmail = "user@mail.example",
            EmailVerificationMode.Normal,
            uiState = EmailVerificationUiState(
                false,
                false,
                true,
                "123456",
                false,
                "올바르지 않은 인증 코드입니다.",
                true
            ),
            onClickInvite = {},
            onClickDone = {},
            onResend = {},
            onClickCancel = {},
            onCodeChanged = {},
            onClickTerms = {}
        )
    }
}
