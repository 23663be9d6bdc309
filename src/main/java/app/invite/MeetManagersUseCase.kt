/*
 * Suspending pass-through that hands a meet's new manager list, identified by channel, chat type,
 * chat and meet IDs, straight to the repository.
 */
package app.invite

import io.channel.desk.android.domain.enumerate.ChatType
import repository.MeetRepository2

class MeetManagersUseCase(private val meetRepository: MeetRepository2) {
  suspend fun updateMeetManagers(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    meetId: String,
    managerIds: List<String>,
  ) {
    meetRepository.updateManagers(
      channelId = channelId,
      chatType = chatType,
      chatId = chatId,
      meetId = meetId,
      managerIds = managerIds,
    )
  }
}
