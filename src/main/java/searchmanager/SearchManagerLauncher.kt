/*
 * Pairs a context with a prepared intent as a LaunchContext. launch calls applyOptions, which does
 * nothing, then starts the activity from that context.
 */
package searchmanager

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class SearchManagerLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    // No optional extras are applied for this screen
    private fun applyOptions(options: Nothing?) {
    }

    fun launch() {
        applyOptions(null)
        context.startActivity(intent)
    }
}
