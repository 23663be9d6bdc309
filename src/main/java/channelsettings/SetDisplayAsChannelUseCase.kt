/*
 * Saves a channel's display-as-channel setting as a manager custom attribute, with the Boolean
 * written as text.
 */
package channelsettings

import repository.ManagerRepository

class SetDisplayAsChannelUseCase(
    private val managerRepository: ManagerRepository
) {
    suspend operator fun invoke(channelId: String, value: Boolean) {
        managerRepository.updateCustomAttribute(
            channelId = channelId,
            key = "displayAsChannel",
            value = value.toString()
        )
    }
}
