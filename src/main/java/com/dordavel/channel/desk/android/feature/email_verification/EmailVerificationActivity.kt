/*
 * Shows the verification screen for email and purpose, which must be assigned before onCreate,
 * since lateinit throws otherwise.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import app.activity.base.bezierThemeContent

class EmailVerificationActivity : EmailVerificationActivityBase() {

  lateinit var email: String
  lateinit var purpose: VerificationPurpose
  var isVerified: Boolean = false

  override fun onCreate(): Boolean {
    bezierThemeContent {
      EmailVerificationScreen(
        email = email,
        emailVerificationPurpose = purpose,
        onNavigateToSignIn = if (isVerified) null else ({ finish() }),
        onVerificationSuccess = {
          setResult(RESULT_OK)
          finish()
        },
      )
    }
    return true
  }
}
