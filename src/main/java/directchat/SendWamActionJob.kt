/*
 * Forwards a Wam action from a direct chat message to handleWamAction, with the same ids, chat
 * type and profile handling as the command path.
 */
package directchat

import app.chat4.ChatProfileItem
import chat.command.Action2
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action

suspend fun DirectChatViewModel.sendWamAction(channelManager: ChannelManagerEntity, text: String, profile: ChatProfileItem?, action: Action.Wam) {
    // The whole action is passed rather than its attributes, and a null profile gives an empty
    // name.
    handleWamAction(channelManager.channelId, channelManager.managerId, ChatType.DirectChat, text, profile?.name.orEmpty(), null, false, false, action, Action2.Cause.Message)
}
