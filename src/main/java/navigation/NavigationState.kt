/*
 * WebViewActivity's launch parameters: the address of the page it opens. applyTo writes it into
 * the intent and onPrepareIntent reads it back under the same key.
 */
package navigation

import android.content.Intent
import app.util2.IntentBuilder
import intentbuilder.IntentParams

class NavigationState : IntentParams() {
    var url: String? = null

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra("url", url)
    }

    override fun onPrepareIntent(intent: Intent) {
        url = intent.getStringExtra("url")
    }
}
