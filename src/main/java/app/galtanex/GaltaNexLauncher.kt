/*
 * Starts the inbox settings activity from the stored context with the prepared intent, using
 * startActivity, so no result is sent back to the caller.
 */
package app.galtanex

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class GaltaNexLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun applyOptionalExtras(optionalExtra: GaltaNexOptionalExtras?) {
    }

    fun launch() {
        applyOptionalExtras(null)
        context.startActivity(intent)
    }
}
