/*
 * Forwards a command typed in a group chat to the view model, tagged with the group chat type and
 * a message cause. Callers use the public invoke, which runs the call directly in the caller's
 * coroutine rather than in the scope it is given.
 */
package app.presentation.group

import app.chat4.ChatProfileItem
import chat.command.Action2
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Trigger
import kotlinx.coroutines.CoroutineScope

class SendCommandMessage(
    private val manager: ChannelManagerEntity,
    private val profile: ChatProfileItem?,
    private val command: Action.Command,
    private val viewModel: GroupViewModel,
    private val text: String,
    private val trigger: Trigger
) {
    private suspend fun invoke() {
        // A null profile gives an empty profile name. Profile ID is always null and the property
        // and link flags always false, while the app ID and name come from the command's
        // attributes.
        viewModel.handleCommandAction(
            channelId = manager.channelId,
            managerId = manager.managerId,
            chatType = ChatType.Group,
            chatId = text,
            chatTitle = profile?.name ?: "",
            rootMessageId = null,
            broadcast = false,
            isWhisper = false,
            appId = command.attributes.appId,
            commandName = command.attributes.name,
            trigger = trigger,
            cause = Action2.Cause.Message
        )
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        invoke()
    }
}
