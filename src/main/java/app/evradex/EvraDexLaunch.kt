/*
 * Holds a prepared context and intent as a LaunchContext and starts the activity from that context
 * when launch is called.
 */
package app.evradex

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class EvraDexLaunch(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    fun launch() {
        applyOptionalExtra(null)
        context.startActivity(intent)
    }

    // Intentionally does nothing; this screen takes no optional extra
    private fun applyOptionalExtra(optionalExtra: Nothing?) {
    }
}
