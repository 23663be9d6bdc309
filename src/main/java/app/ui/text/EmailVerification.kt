/*
 * Pairs the email-verified and need-verify-email texts, each from its ResourceIds default.
 */
package app.ui.text

import app.res.ResourceIds

class EmailVerification(
    val emailVerified: TextRes = TextRes(ResourceIds.emailVerificationEmailVerified),
    val needVerifyEmail: TextRes = TextRes(ResourceIds.emailVerificationNeedVerifyEmail),
)
