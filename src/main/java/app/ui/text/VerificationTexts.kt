/*
 * Groups verification texts: a nested TitleOnlyState2 for code input, plus TextRes entries for
 * guidance, resend and status, each defaulting to its ResourceIds key; the private title still
 * counts in equality.
 */
package app.ui.text

import app.res.ResourceIds

data class VerificationTexts(
    val codeInput: TitleOnlyState2 = TitleOnlyState2(),
    val description: TextRes = TextRes(ResourceIds.verificationDescription),
    val enterCodeGuide: TextRes = TextRes(ResourceIds.verificationEnterCodeGuide),
    val resendCode: TextRes = TextRes(ResourceIds.verificationResendCode),
    val retryGuide: TextRes = TextRes(ResourceIds.verificationRetryGuide),
    val sentEmailTo: TextRes = TextRes(ResourceIds.verificationSentEmailTo),
    private val title: TextRes = TextRes(ResourceIds.verificationTitle),
    val verifying: TextRes = TextRes(ResourceIds.verificationVerifying),
)
