/*
 * Launcher that writes the force-update extras into its intent and starts the activity.
 */
package forceupdate

import android.content.Context
import android.content.Intent

import app.activity.inject.LaunchContext

class ForceUpdateLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun putExtras(minCompatibleVersion: String, releaseNote: String?, optionalExtra: Nothing?) {
        intent.putExtra("minCompatibleVersion", minCompatibleVersion)
        intent.putExtra("releaseNote", releaseNote)
    }

    /**
     * The extras are written into the held intent each time, so a repeated launch overwrites the
     * previous values.
     */
    fun launch(minCompatibleVersion: String, releaseNote: String?) {
        putExtras(minCompatibleVersion, releaseNote, null)
        context.startActivity(intent)
    }
}
