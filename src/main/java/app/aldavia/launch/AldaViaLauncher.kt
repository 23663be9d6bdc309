/*
 * Holds the factory's intent and, on launch, writes the two tokens and the email that
 * AldaViaArgsInjector reads back before starting the activity.
 */
package app.aldavia.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class AldaViaLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    
    private fun putGoogleTokens(
        googleAccountToken: String?,
        googleEmailVerifiedToken: String?,
        email: String,
        optionalExtra: AldaViaOptionalExtra? = null
    ) {
        // Null tokens are still put, so the keys exist with null values and the injector assigns
        // null to those fields.
        intent.putExtra("googleAccountToken", googleAccountToken)
        intent.putExtra("googleEmailVerifiedToken", googleEmailVerifiedToken)
        intent.putExtra("email", email)
    }
    
    fun launch(googleAccountToken: String?, googleEmailVerifiedToken: String?, email: String) {
        putGoogleTokens(googleAccountToken, googleEmailVerifiedToken, email)
        context.startActivity(intent)
    }
}
