/*
 * Renders the screen with every state boolean false except the last, an empty code and no message.
 * Only the third value separates it from the default variant.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.compose.runtime.Composable

internal object VerificationFieldDisabledLambda {
    @Composable
    fun Content() {
        showEmailVerificationContent(
            maskedEmail = "user@mail.example",
            EmailVerificationMode.Normal,
            uiState = EmailVerificationUiState(false, false, false, "", false, null, true),
            onClickInvite = {},
            onClickDone = {},
            onResend = {},
            onClickCancel = {},
            onCodeChanged = {},
            onClickTerms = {}
        )
    }
}
