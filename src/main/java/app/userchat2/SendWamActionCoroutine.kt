/*
 * Suspending block that hands a WAM action to the view model for a user chat, with the manager's
 * channel and manager ids and the chat target's name, or an empty string when there is none.
 */
package app.userchat2

import app.chat4.ChatProfileItem
import chat.command.Action2
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

class SendWamActionCoroutine(
    private val viewModel: UserChatViewModel,
    private val channelManager: ChannelManagerEntity,
    private val firstString: String,
    private val wam: Action.Wam,
    private val chatTarget: State<ChatProfileItem?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chatSecret = channelManager.channelId
        val subdomain = channelManager.managerId
        val groupChatName = getChatTarget(chatTarget)?.name ?: ""
        // Both boolean slots are fixed to false here, and the cause is always Message.
        viewModel.handleWamAction(
            chatSecret, subdomain, ChatType.UserChat,
            firstString, groupChatName, null, false, false, wam, Action2.Cause.Message
        )
    }
}
