/*
 * Pairs a context with a prepared session timeout intent, and start launches the activity from
 * that context.
 */
package app.sessiontimeout.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class SessionTimeoutLauncher(context: Context, intent: Intent) : LaunchContext {
    private fun applyOptionalExtra(optionalExtra: Nothing?) {
    }
    /**
     * start first runs the optional-extra step with null and only then launches, so anything that
     * step writes would already be in the intent.
     */
    fun start() {
        applyOptionalExtra(null)
        context.startActivity(intent)
    }
    override val context: Context = context
    override val intent: Intent = intent
}
