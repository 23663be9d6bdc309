/*
 * Puts the isSamlLogin flag, which SignInExtrasReader reads back, on the prepared intent and
 * starts SignInActivity from the stored context.
 */
package signin

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class SignInIntentBuilder(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun putExtras(
        isSamlLogin: Boolean,
        optionalExtra: Nothing? = null
    ) {
        intent.putExtra("isSamlLogin", isSamlLogin)
    }

    fun launch(isSamlLogin: Boolean) {
        putExtras(isSamlLogin)
        context.startActivity(intent)
    }
}
