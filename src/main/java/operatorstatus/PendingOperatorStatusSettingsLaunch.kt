/*
 * start writes the target manager id into the held intent and launches it, and a second call
 * overwrites that extra on the same intent.
 */
package operatorstatus

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class PendingOperatorStatusSettingsLaunch internal constructor(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun start(targetManagerId: String) {
        intent.putExtra("targetManagerId", targetManagerId)
        context.startActivity(intent)
    }
}
