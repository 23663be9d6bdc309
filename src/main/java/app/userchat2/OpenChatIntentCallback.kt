/*
 * Callback that opens the chat tag screen for a user chat with this channel, manager and text,
 * launching it through the given launcher and passing PostConversationProcess(true) as the
 * conversation process.
 */
package app.userchat2

import android.content.Context
import android.content.Intent
import app.chattag.launch.ApplyChatTagNavigator
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ConversationProcess
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import io.channel.desk.android.domain.enumerate.ChatType

class OpenChatIntentCallback(
    private val context: Context,
    private val channelManager: ChannelManagerEntity,
    private val text: String,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Function0<Unit> {
    override fun invoke() {
        ApplyChatTagNavigator.create(
            context, channelManager.channelId, channelManager.managerId,
            ChatType.UserChat, text
        ).launch(launcher, ConversationProcess.PostConversationProcess(true))
    }
}
