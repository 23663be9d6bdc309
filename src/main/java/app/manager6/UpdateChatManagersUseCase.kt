/*
 * Calls the thread repository's removeThreadManagers with the given channel, chat type, chat id
 * and manager ids, and returns nothing to the caller.
 */
package app.manager6

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ChatThreadRepository

internal class UpdateChatManagersUseCase(
  private val chatRepository: ChatThreadRepository,
) {

  suspend fun updateChatManagers(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    managerIds: List<String>,
  ) {
    chatRepository.removeThreadManagers(channelId, chatType, chatId, managerIds)
  }

}
