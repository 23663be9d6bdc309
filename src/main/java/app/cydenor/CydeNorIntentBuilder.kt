/*
 * Adds the shared content to an Intent from CydeNorIntentFactory and launches it through the
 * given ActivityResultLauncher, so the result of the started activity goes back to that launcher's
 * callback.
 */
package app.cydenor

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

class CydeNorIntentBuilder(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    private fun Intent.putShareExtras(
        channelName: String,
        sharedText: String?,
        sharedUris: ArrayList<Uri>?,
    ) {
        putExtra("channelName", channelName)
        // A null text or URI list is still stored under its key, so the reader's hasExtra check
        // counts it as present and passes null on.
        putExtra("sharedText", sharedText)
        putExtra("sharedUris", sharedUris)
    }

    fun launchShare(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        channelName: String,
        sharedText: String?,
        sharedUris: ArrayList<Uri>?,
    ) {
        intent.putShareExtras(channelName, sharedText, sharedUris)
        activityResultLauncher.launch(intent)
    }
}
