/*
 * Forwards a command action from a direct chat message to the view model's handleCommandAction,
 * taking the channel and manager ids from the channel manager.
 */
package directchat

import app.chat4.ChatProfileItem
import chat.command.Action2
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Trigger

suspend fun DirectChatViewModel.sendCommandAction(
    channelManager: ChannelManagerEntity,
    text: String,
    profile: ChatProfileItem?,
    action: Action.Command,
    trigger: Trigger
) {
    // A null profile or null name becomes an empty string, the app id and name come from the
    // action's attributes, and the source is always Message, while the null and two false
    // arguments pass through unchanged.
    handleCommandAction(channelManager.channelId, channelManager.managerId, ChatType.DirectChat, text, profile?.name.orEmpty(), null, false, false, action.attributes.appId, action.attributes.name, trigger, cause = Action2.Cause.Message)
}
