/*
 * Holds the prepared intent of the chat section icon screen and its context, and sends the intent
 * through the caller's ActivityResultLauncher.
 */
package chatsectionicon

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

class ChatSectionIconRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun launch(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(intent)
    }
}
