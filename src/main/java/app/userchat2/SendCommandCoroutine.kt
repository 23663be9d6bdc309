/*
 * Suspending block that sends a command action to the view model as a group chat, taking the ids
 * from the channel manager, the app id and name from the command's attributes, and the name from
 * the chat target.
 */
package app.userchat2

import app.chat4.ChatProfileItem
import chat.command.Action2
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Trigger
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

class SendCommandCoroutine(
    private val channelManager: ChannelManagerEntity,
    private val command: Action.Command,
    private val viewModel: UserChatViewModel,
    private val firstString: String,
    private val flag: Boolean,
    private val trigger: Trigger,
    private val chatTarget: State<ChatProfileItem?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chatSecret = channelManager.channelId
        val subdomain = channelManager.managerId
        // A missing chat target or name is sent as an empty string.
        val groupChatName = getChatTarget(chatTarget)?.name ?: ""
        val id = command.attributes.appId
        val name = command.attributes.name
        // The cause is always Message and is passed by name as the last argument.
        val cause = Action2.Cause.Message
        viewModel.handleCommand(
            chatSecret, subdomain, ChatType.Group,
            firstString, groupChatName, null, false, flag, id, name, trigger, cause = cause
        )
    }
}
