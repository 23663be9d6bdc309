/*
 * Lists the verification screen's user actions as singletons, so a when over them can be
 * exhaustive.
 */
package com.dordavel.channel.desk.android.feature.email_verification

sealed class EmailVerificationEvent {
  object Verify : EmailVerificationEvent()
  object Resend : EmailVerificationEvent()
  object ChangeEmail : EmailVerificationEvent()
  object Back : EmailVerificationEvent()
  object Close : EmailVerificationEvent()
  object Retry : EmailVerificationEvent()
}
