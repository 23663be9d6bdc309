/*
 * Saves a channel's default folding of user chat logs as a manager custom attribute, with the
 * Boolean written as text.
 */
package channelsettings

import repository.ManagerRepository

class SetChatLogFoldedUseCase(
    private val managerRepository: ManagerRepository
) {
    suspend operator fun invoke(channelId: String, value: Boolean) {
        managerRepository.updateCustomAttribute(
            channelId = channelId,
            key = "defaultUserChatLogFolded",
            value = value.toString()
        )
    }
}
