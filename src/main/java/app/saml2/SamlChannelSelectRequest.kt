/*
 * Puts the user email into the intent built by the factory, under the key the injector reads, then
 * starts the activity.
 */
package app.saml2

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class SamlChannelSelectRequest(override val context: Context, override val intent: Intent) : LaunchContext {
    private fun putUserEmailExtra(
        userEmailForChannelListCheck: String,
        optionalExtra: Nothing?
    ) {
        intent.putExtra("userEmailForChannelListCheck", userEmailForChannelListCheck)
    }

    /**
     * This writes into the request's own intent, so a second call on the same request overwrites
     * the email extra.
     */
    fun startWithUserEmail(userEmailForChannelListCheck: String) {
        putUserEmailExtra(userEmailForChannelListCheck, null)
        context.startActivity(intent)
    }
}
