/*
 * Carries the email and password for the multi-factor screen into the intent and reads them back
 * out again.
 */
package elleza

import android.content.Intent
import app.util2.IntentBuilder
import intentbuilder.IntentParams

class ElleZaParams: IntentParams() {

  var email: String? = null
  var password: String? = null

  override fun applyTo(intentUtils: IntentBuilder) {
    super.applyTo(intentUtils)
    // These extra keys must match the ones read in onPrepareIntent, or the values come back null.
    intentUtils.putExtra("EXTRA_EMAIL", email)
    intentUtils.putExtra("EXTRA_PASSWORD", password)
  }

  override fun onPrepareIntent(intent: Intent) {
    email = intent.getString("EXTRA_EMAIL")
    password = intent.getString("EXTRA_PASSWORD")
  }

}
