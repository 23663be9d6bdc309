/*
 * Routes a chat lookup to the repository for its ChatType and returns that repository's stream for
 * the channel and chat id, giving callers one result type for groups, direct chats and user chats.
 */
package app.chat

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.Flow
import repository.DirectChatRepository
import repository.GroupRepository
import repository.UserChatRepository

class ChatFetcher(
  private val directChatRepository: DirectChatRepository,
  private val groupRepository: GroupRepository,
  private val userChatRepository: UserChatRepository
)
{
  fun fetchChat(
    channelId: String,
    chatType: ChatType,
    chatId: String
  ): Flow<Chat?> {
    // There is no else branch, so every ChatType must be handled here.
    return when (chatType) {
      ChatType.Group -> {
        groupRepository.observeGroup(
          channelId,
          chatId
        )
      }
      ChatType.DirectChat -> {
        directChatRepository.getDirectChatFlow(channelId, chatId)
      }
      ChatType.UserChat -> {
        userChatRepository.observeUserChat(
          channelId = channelId,
          chatId = chatId
        )
      }
    }

  }
}
