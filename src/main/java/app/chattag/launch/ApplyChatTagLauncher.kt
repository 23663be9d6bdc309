/*
 * Holds a prepared Intent and starts ApplyChatTagActivity, either directly through the context or
 * through an ActivityResultLauncher.
 */
package app.chattag.launch

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ConversationProcess as ApplyChatTagFrom

class ApplyChatTagLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    /**
     * This writes into the shared intent, so each start call replaces any applyChatTagFrom set by
     * an earlier call.
     */
    private fun putApplyChatTagFrom(
        applyChatTagFrom: ApplyChatTagFrom,
        optionalExtra: ApplyChatTagExtra? = null
    ) {
        intent.putExtra("applyChatTagFrom", applyChatTagFrom)
    }

    fun start(applyChatTagFrom: ApplyChatTagFrom) {
        putApplyChatTagFrom(applyChatTagFrom)
        context.startActivity(intent)
    }

    fun startForResult(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        applyChatTagFrom: ApplyChatTagFrom
    ) {
        putApplyChatTagFrom(applyChatTagFrom)
        activityResultLauncher.launch(intent)
    }
}
