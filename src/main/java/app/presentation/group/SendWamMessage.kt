/*
 * Forwards a WAM action typed in a group chat to the view model, tagged with the group chat type
 * and a message cause, using an empty profile name when there is no profile.
 */
package app.presentation.group

import app.chat4.ChatProfileItem
import chat.command.Action2
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import kotlinx.coroutines.CoroutineScope

internal class SendWamMessage(
    private val viewModel: GroupViewModel,
    private val manager: ChannelManagerEntity,
    private val text: String,
    private val profile: ChatProfileItem?,
    private val wam: Action.Wam
) {
    private suspend fun invoke() {
        viewModel.handleWamAction(
            channelId = manager.channelId,
            managerId = manager.managerId,
            chatType = ChatType.Group,
            chatId = text,
            chatTitle = profile?.name ?: "",
            rootMessageId = null,
            broadcast = false,
            isWhisper = false,
            wamAction = wam,
            cause = Action2.Cause.Message
        )
    }

    /**
     * Delegates to the private invoke in the caller's coroutine, suspending until handleWamAction
     * returns; the scope argument is not passed on.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        invoke()
    }
}
