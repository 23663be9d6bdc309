/*
 * Holds a context and a ready intent as a LaunchContext and starts the intent through a caller's
 * result launcher, whose callback receives the result.
 */
package channelprofile.tutorial

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

class TutorialLaunchRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun launch(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(intent)
    }
}
