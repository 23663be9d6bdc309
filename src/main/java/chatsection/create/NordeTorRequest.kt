/*
 * Holds a prepared intent and its context, and sends the intent either with startActivity or
 * through an ActivityResultLauncher. Both paths write the bulk-transfer flag just before sending.
 * Because putExtra replaces the earlier value, a later call carries only its own flag. The key
 * matches the one NordeTorIntentReader checks.
 */
package chatsection.create

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import extra.OptionalExtra

class NordeTorRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun start(startChatSectionBulkTransferAfterCreation: Boolean) {
        putBulkTransferFlag(startChatSectionBulkTransferAfterCreation, null)
        context.startActivity(intent)
    }

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        startChatSectionBulkTransferAfterCreation: Boolean,
    ) {
        putBulkTransferFlag(startChatSectionBulkTransferAfterCreation, null)
        activityResultLauncher.launch(intent)
    }

    private fun putBulkTransferFlag(
        startChatSectionBulkTransferAfterCreation: Boolean,
        optionalExtra: OptionalExtra?,
    ) {
        // The flag is always written, even when false, so the reader's hasExtra check passes and
        // the value comes from here.
        intent.putExtra(
            "startChatSectionBulkTransferAfterCreation",
            startChatSectionBulkTransferAfterCreation,
        )
    }
}
