/*
 * Holds the context and prepared intent built by ActivitiesLauncher.createLaunch, and starts the
 * activity from that context when launch is called.
 */
package activities

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ActivitiesLaunch(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun applyOptionalExtra(optionalExtra: ActivitiesOptionalExtras?) {

    }

    fun launch() {
        applyOptionalExtra(null)
        context.startActivity(intent)
    }
}
