/*
 * Holds a prepared intent with its context and starts it through a caller-supplied activity result
 * launcher.
 */
package app.participants2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

class ParticipantsLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun launch(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(intent)
    }
}
