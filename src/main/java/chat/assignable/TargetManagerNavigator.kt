/*
 * Holds a prepared context and intent as a LaunchContext, and adds the target manager id to that
 * same intent just before starting the activity.
 */
package chat.assignable

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class TargetManagerNavigator(override val context: Context, override val intent: Intent) : LaunchContext {
    fun startWithManager(targetManagerId: String) {
        // This changes the held intent itself, so a later call replaces the previous
        // targetManagerId.
        intent.run { putTargetManagerId(targetManagerId) }
        context.startActivity(intent)
    }

    /**
     * Starts the activity without a target manager id.
     */
    fun navigate() {
        context.startActivity(intent)
    }

    private fun Intent.putTargetManagerId(targetManagerId: String) {
        putExtra("targetManagerId", targetManagerId)
    }
}
