/*
 * Carries the sign-up form's launch options through an intent. applyTo writes the email and two
 * accept flags as extras, and onPrepareIntent reads them back under the same keys.
 */
package com.dordavel.channel.desk.android.feature.signup_form

import android.content.Intent
import intentbuilder.IntentParams
import app.util2.IntentBuilder as IntentUtils

class SignUpFormParams : IntentParams() {

  var email: String? = null
  var isFromSamlAccept: Boolean = false
  var isFromAldaVia: Boolean = false

  override fun applyTo(intentUtils: IntentUtils) {
    super.applyTo(intentUtils)
    intentUtils.run {
      putExtra("EXTRA_EMAIL", email)
      putExtra("EXTRA_FROM_SAML_ACCEPT", isFromSamlAccept)
      putExtra("EXTRA_FROM_GOOGLE_ACCEPT", isFromAldaVia)
    }
  }

  override fun onPrepareIntent(intent: Intent) {
    email = intent.getString("EXTRA_EMAIL")
    isFromSamlAccept = intent.hasFlag("EXTRA_FROM_SAML_ACCEPT")
    isFromAldaVia = intent.hasFlag("EXTRA_FROM_GOOGLE_ACCEPT")
  }

  /**
   * Null and the empty string both count as no email.
   */
  fun hasEmail(): Boolean = !email.isNullOrEmpty()

  /**
   * SAML wins when both flags are set; any non-null value sends the activity down the third-party
   * path.
   */
  val source: String?
    get() = when {
      isFromSamlAccept -> "saml"
      isFromAldaVia -> "google"
      else -> null
    }
}
