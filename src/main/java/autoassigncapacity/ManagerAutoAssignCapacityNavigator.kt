/*
 * Starts the auto-assign capacity screen for one target manager, whose id goes on the held intent
 * under "targetManagerId".
 */
package autoassigncapacity

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ManagerAutoAssignCapacityNavigator(override val context: Context, override val intent: Intent) : LaunchContext {
    fun start(targetManagerId: String) {
        intent.putExtra("targetManagerId", targetManagerId)
        context.startActivity(intent)
    }
}
