/*
 * Writes the SAML accept extras onto a prepared intent and starts the activity from the stored
 * context.
 */
package saml

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class SamlAcceptIntentBuilder(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun putExtras(
        samlAccountToken: String?,
        samlEmailVerifiedToken: String?,
        email: String,
        optionalExtra: Nothing? = null
    ) {
        // A null token is still stored under its key, so hasExtra is true on the reading side and
        // the activity field is set to null.
        intent.putExtra("samlAccountToken", samlAccountToken)

        intent.putExtra("samlEmailVerifiedToken", samlEmailVerifiedToken)

        intent.putExtra("email", email)
    }

    fun launch(samlAccountToken: String?, samlEmailVerifiedToken: String?, email: String) {
        putExtras(samlAccountToken, samlEmailVerifiedToken, email)
        context.startActivity(intent)
    }
}
