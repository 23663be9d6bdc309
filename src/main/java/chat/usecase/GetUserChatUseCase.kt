/*
 * Loads one user chat by passing the channel and chat ids straight to the repository, with no
 * extra mapping.
 */
package chat.usecase

import io.channel.desk.android.domain.model.UserChat
import repository.UserChatRepository

internal class GetUserChatUseCase(private val userChatRepository: UserChatRepository) {

    suspend fun fetchUserChat(channelId: String, chatId: String): UserChat =
        userChatRepository.getUserChat(channelId, chatId)
}
