/*
 * Forwards a WamEvent to the view model's handleWamEvent, filling channel and manager ids from the
 * manager entity and always marking the chat type as Group.
 */
package directchat

import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.WamEvent

internal suspend fun SendChannelEventJob(
  viewModel: DirectChatViewModel,
  managerEntity: ChannelManagerEntity,
  data: String,
  profileItem: ChatProfileItem?,
  event: WamEvent,
  location: String,
) {
  viewModel.handleWamEvent(
    channelId = managerEntity.channelId,
    managerId = managerEntity.managerId,
    chatType = ChatType.Group,
    chatId = data,
    chatTitle = profileItem?.name ?: "",
    rootMessageId = null,
    broadcast = false,
    isWhisper = false,
    wamEvent = event,
    appId = location,
  )
}
