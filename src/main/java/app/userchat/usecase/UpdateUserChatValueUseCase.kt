/*
 * Passes a chat's new value for the given channel straight to the repository, with no checks or
 * changes.
 */
package app.userchat.usecase

import repository.UserChatRepository

class UpdateUserChatValueUseCase(
    private val userChatRepository: UserChatRepository,
) {
    suspend fun updateUserChatValue(
        channelId: String, chatId: String, value: String
    ) {
        userChatRepository.updateUserChatValue(
            channelId,
            chatId,
            value,
        )
    }
}
