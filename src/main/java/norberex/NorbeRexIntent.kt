/*
 * Carries the email from builder to screen: applyTo writes it as the EXTRA_EMAIL extra and
 * onPrepareIntent reads it back from that extra.
 */
package norberex

import android.content.Intent
import intentbuilder.IntentParams
import app.util2.IntentBuilder

class NorbeRexIntent : IntentParams() {

    var email: String? = null

    override fun applyTo(intentUtils: IntentBuilder) {
        // The parent's extras are written before the email.
        super.applyTo(intentUtils)
        intentUtils.putExtra("EXTRA_EMAIL", email)
    }

    protected override fun onPrepareIntent(intent: Intent) {
        email = intent.getStringExtra("EXTRA_EMAIL")
    }
}
