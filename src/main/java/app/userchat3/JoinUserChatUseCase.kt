/*
 * Fetches the chat response for a channel and chat id from the repository and returns only its
 * UserChat, discarding the rest of the response.
 */
package app.userchat3

import io.channel.desk.android.domain.model.UserChat
import repository.UserChatRepository

public class JoinUserChatUseCase(
    private val userChatRepository: UserChatRepository,
) {
    public suspend fun joinUserChat(
        channelId: String,
        chatId: String,
    ): UserChat {
        return userChatRepository.getUserChatResponse(
            channelId = channelId,
            chatId = chatId,
        ).userChat
    }
}
