/*
 * Forwards one attribute change on a chat to the repository unchanged. The value may be null and
 * is passed through as is.
 */
package app.userchat.usecase

import repository.UserChatRepository

class UpdateUserChatPropertyUseCase(
    private val userChatRepository: UserChatRepository,
) {
    suspend fun updateUserChatProperty(
        channelId: String,
        chatId: String,
        key: String,
        value: Any?,
    ) {
        userChatRepository.updateUserChatAttribute(
            channelId,
            chatId,
            key,
            value,
        )
    }
}
