/*
 * Holds the verification screen as one immutable snapshot, from loading flags to code input and
 * errors.
 */
package com.dordavel.channel.desk.android.feature.email_verification

data class EmailVerificationUiState(
  val isLoading: Boolean,
  val isResending: Boolean,
  val isCodeInputMode: Boolean,
  val code: String,
  val isVerifying: Boolean,
  val codeErrorMessage: String?,
  val isResendEnabled: Boolean,
)
