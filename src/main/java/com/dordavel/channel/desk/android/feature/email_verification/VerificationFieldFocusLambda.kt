/*
 * Renders the screen with the first state boolean true and the third false, an empty code and no
 * message. It differs from the disabled variant only in that first value.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.compose.runtime.Composable

internal object VerificationFieldFocusLambda {
    @Composable
    fun Content() {
        showEmailVerificationContent(
            maskedEmail = "user@mail.example",
            EmailVerificationMode.Normal,
            uiState = EmailVerificationUiState(true, false, false, "", false, null, true),
            onClickInvite = {},
            onClickDone = {},
            onResend = {},
            onClickCancel = {},
            onCodeChanged = {},
            onClickTerms = {}
        )
    }
}
