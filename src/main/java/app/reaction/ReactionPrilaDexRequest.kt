/*
 * Holds the context and the intent built by ReactionPrilaDexNavigator and, on launch, writes
 * the selector extras onto that intent before handing it to an ActivityResultLauncher. The keys
 * written here are the ones ReactionEmojiArgsBinder reads, so renaming one means changing both
 * sides.
 */
package app.reaction

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import io.channel.desk.android.domain.enumerate.ChatType

class ReactionPrilaDexRequest internal constructor(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    private fun putExtras(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
    ) {
        intent.putExtra("channelId", channelId)
        // Stored through the Serializable overload, which the binder reads back with
        // getSerializableExtra.
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)
        intent.putExtra("messageId", messageId)
    }

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
    ) {
        // putExtras mutates the shared intent, so a second launch overwrites the same four keys
        // before relaunching.
        putExtras(channelId, chatType, chatId, messageId)
        activityResultLauncher.launch(intent)
    }
}
