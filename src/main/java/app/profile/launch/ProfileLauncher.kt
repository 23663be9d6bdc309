/*
 * Holds a prepared profile intent with its context; launch adds targetManagerId and then starts
 * the activity, so the applier finds all three extras.
 */
package app.profile.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ProfileLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    fun launch(targetManagerId: String) {
        putTargetManagerId(targetManagerId)
        context.startActivity(intent)
    }
    private fun putTargetManagerId(targetManagerId: String) {
        intent.putExtra("targetManagerId", targetManagerId)
    }
}
