/*
 * Sets a user chat's duration by handing the duration string unchanged to the repository's snooze
 * call.
 */
package app.userchat.usecase2

import repository.UserChatRepository

class SetUserChatDurationUseCase(
    private val userChatRepository: UserChatRepository
) {
    suspend fun setDuration(channelId: String, userChatId: String, duration: String) {
        userChatRepository.snoozeUserChat(channelId, userChatId, duration)
    }
}
